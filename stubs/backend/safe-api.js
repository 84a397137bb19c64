// Stand-in for the app's safe ("safe-box") endpoints under /safeapi/wallet-safe/v1/
// (wallet.api.MultiSignWalletService), plain JSON. The config comes from the Safe contracts
// deployed at start; boxes and history are read from the node (the factory's ProxyCreation logs,
// each Safe's owners, threshold, nonce and execution logs, incoming ETH and token transfers);
// tasks are kept with their signatures in memory, like the chain, and their status follows the
// Safe's nonce and ExecutionSuccess/ExecutionFailure logs.
const { ethers } = require("ethers");

const artifact = (file, name) => require(`@gnosis.pm/safe-contracts/build/artifacts/contracts/${file}.sol/${name}.json`).abi;
const SAFE = new ethers.utils.Interface(artifact("GnosisSafeL2", "GnosisSafeL2"));
const FACTORY = new ethers.utils.Interface(artifact("proxies/GnosisSafeProxyFactory", "GnosisSafeProxyFactory"));
const ERC20 = new ethers.utils.Interface(["event Transfer(address indexed from, address indexed to, uint256 value)"]);

const same = (a, b) => String(a || "").toLowerCase() === String(b || "").toLowerCase();
const checksum = (a) => ethers.utils.getAddress(a);

module.exports = function safeApi({ data, local, provider }) {
  const chainId = Number(local.chainId);
  const net = data.networks.find((n) => Number(n.net_id) === chainId) || data.networks[0];
  const config = {
    net_id: chainId, net_name: net.net_name, net_type: String(net.net_type), rpc_url: local.rpcUrl,
    token_name: net.token_name, token_decimals: Number(net.token_decimals), bg_color: net.bg_color,
    proxy_factory_address: local.safe.proxyFactory, gnosis_safe_address: local.safe.singleton,
    gnosis_safe_l2_address: local.safe.singleton, compatibility_fallback_handler_address: local.safe.fallbackHandler,
    multi_send_address: "", multi_send_call_only_address: "", create_call_address: "", sign_message_lib_address: "",
    simulate_tx_accessor_address: "", erc20_address: local.token.address,
  };
  const tasks = []; // as signed: { id, box, nonce, safe_tx, type, signers: [...], ... }
  const timeOf = async (blockNumber) => (await provider.getBlock(blockNumber)).timestamp * 1000;

  // Every Safe the factory created, in creation order, with its owners, threshold and nonce now.
  async function boxes() {
    const logs = await provider.getLogs({ address: local.safe.proxyFactory, fromBlock: 0, toBlock: "latest",
      topics: [FACTORY.getEventTopic("ProxyCreation")] });
    const out = [];
    for (const log of logs) {
      const proxy = checksum(FACTORY.parseLog(log).args.proxy);
      const safe = new ethers.Contract(proxy, SAFE, provider);
      let owners, threshold, nonce;
      try {
        [owners, threshold, nonce] = await Promise.all([safe.getOwners(), safe.getThreshold(), safe.nonce()]);
      } catch {
        continue; // a proxy that was never set up
      }
      if (threshold.isZero()) continue;
      const time = await timeOf(log.blockNumber);
      out.push({
        chain_id: chainId, creat_time: time, update_time: time, create_height: log.blockNumber,
        create_tx_hash: log.transactionHash, create_tx_index: log.transactionIndex, id: out.length + 1,
        is_one_queue: true, nonce: nonce.toNumber(), proxy_address: proxy, threshold: threshold.toNumber(),
        total: owners.length, ChainConfig: config, owners: owners.map(checksum),
      });
    }
    return out;
  }

  async function box(address) {
    const found = (await boxes()).find((b) => same(b.proxy_address, address));
    if (!found) throw new Error(`no safe box at ${address}`);
    return found;
  }

  // The Safe's ExecutionSuccess/ExecutionFailure logs, by safe tx hash.
  async function executions(address) {
    const logs = await provider.getLogs({ address, fromBlock: 0, toBlock: "latest",
      topics: [[SAFE.getEventTopic("ExecutionSuccess"), SAFE.getEventTopic("ExecutionFailure")]] });
    const out = {};
    for (const log of logs) {
      const e = SAFE.parseLog(log);
      out[e.args.txHash.toLowerCase()] = { log, ok: e.name === "ExecutionSuccess" };
    }
    return out;
  }

  // A task as the app reads it (TransferDetail / TaskQueueInfo). Status: 1 waiting for signatures,
  // 2 waiting for execution, 3 executed, 10 executed and failed, 5 passed over (another task took
  // its nonce). merge_sign: the signatures sorted by owner address, as many as the threshold.
  async function detail(t, b, executed) {
    const ownerId = (a) => b.owners.findIndex((o) => same(o, a)) + 1;
    const signers = t.signers.map((s, i) => ({
      chain_id: chainId, creat_time: s.time, update_time: s.time, id: i + 1, owner_id: ownerId(s.wallet_address),
      safe_box_id: b.id, safe_transaction_id: t.id, sign: s.sign, sign_hash: t.sign_hash,
      wallet_address: s.wallet_address, wallet_name: s.wallet_name,
    }));
    const sorted = [...t.signers].sort((x, y) => (BigInt(x.wallet_address) < BigInt(y.wallet_address) ? -1 : 1));
    const run = executed[t.sign_hash.toLowerCase()];
    let status = t.signers.length >= b.threshold ? 2 : 1;
    const extra = {};
    if (run) {
      status = run.ok ? 3 : 10;
      const tx = await provider.getTransaction(run.log.transactionHash);
      Object.assign(extra, { tx_hash: run.log.transactionHash, hash: run.log.transactionHash, executor: tx.from,
        block_time: await timeOf(run.log.blockNumber), tx_height: run.log.blockNumber, tx_index: run.log.transactionIndex });
    } else if (t.nonce < b.nonce) {
      status = 5;
    }
    return {
      id: t.id, transaction_id: t.id, chain_id: chainId, creat_time: t.time, update_time: t.time, block_time: 0,
      safe_box_address: b.proxy_address, safe_box_id: b.id, from: t.from, to: t.to, sponsor: t.sponsor, data: t.data,
      type: t.type, token_name: t.token_name, token_decimals: t.token_decimals, token_address: t.token_address || "",
      gas_token: t.safe_tx.gas_token, operation: Number(t.safe_tx.operation), payment: "0", safe_tx: t.safe_tx,
      change_owner: t.change_owner || "", change_threshold_to: t.change_threshold_to || 0,
      is_replaced_transaction_id: t.replaced_by || null, executor: "", hash: "", tx_hash: "",
      owners: b.owners.map((a, i) => ({ chain_id: chainId, creat_time: b.creat_time, update_time: b.update_time,
        id: i + 1, safe_box_id: b.id, status: 1, wallet_address: a })),
      signers, current_sign_count: signers.length, threshold: b.threshold,
      merge_sign: sorted.slice(0, b.threshold).map((s) => s.sign),
      status, is_ex: status === 2 && t.nonce === b.nonce, ...extra,
    };
  }

  async function details(list) {
    const byBox = {};
    for (const t of list) (byBox[t.box.toLowerCase()] ||= []).push(t);
    const out = [];
    for (const group of Object.values(byBox)) {
      const b = await box(group[0].box);
      const executed = await executions(b.proxy_address);
      for (const t of group) out.push(await detail(t, b, executed));
    }
    return out;
  }

  const pending = (d) => d.status === 1 || d.status === 2;

  return {
    "safe-box/config": async () => [config],

    "safe-box/boxListByWalletAddress": async (q) => {
      const mine = (await boxes()).filter((b) => b.owners.some((o) => same(o, q.wallet_address))).reverse();
      const size = Number(q.size) || 10, page = Number(q.page) || 1;
      return { inner_data: mine.slice((page - 1) * size, page * size), page, size, total: mine.length };
    },

    // Pending tasks grouped by nonce (a task with its replacements), the next to execute first.
    "safe-box/transactionListByBoxAddress": async (q) => {
      const list = (await details(tasks.filter((t) => same(t.box, q.safe_box_address)))).filter(pending);
      const groups = [];
      for (const n of [...new Set(list.map((d) => Number(d.safe_tx.nonce)))].sort((a, b) => a - b)) {
        groups.push(list.filter((d) => Number(d.safe_tx.nonce) === n));
      }
      return { inner_data: groups, page: 1, size: groups.length, total: groups.length };
    },

    // Executed tasks, the creation (type 7), ETH received (10) and tokens received (11), newest first.
    "safe-box/historyListByBoxAddress": async (q) => {
      const b = await box(q.safe_box_address);
      const done = (await details(tasks.filter((t) => same(t.box, b.proxy_address)))).filter((d) => d.tx_hash);
      const item = (fields) => ({ chain_id: chainId, safe_box_address: b.proxy_address, safe_box_id: b.id,
        threshold: b.threshold, current_sign_count: 0, transaction_id: null, token_address: "", data: "0", ...fields });
      const fromLog = async (log, fields) => {
        const time = await timeOf(log.blockNumber);
        return item({ id: 0, creat_time: time, update_time: time, block_time: time, tx_hash: log.transactionHash,
          tx_height: log.blockNumber, tx_index: log.transactionIndex, ...fields });
      };
      const items = done.map((d) => item({ id: d.id, transaction_id: d.id, type: d.type, data: d.data,
        token_name: d.token_name, token_decimals: d.token_decimals, token_address: d.token_address,
        current_sign_count: d.current_sign_count, creat_time: d.creat_time, update_time: d.block_time,
        block_time: d.block_time, tx_hash: d.tx_hash, tx_height: d.tx_height, tx_index: d.tx_index }));
      items.push(await fromLog({ blockNumber: b.create_height, transactionHash: b.create_tx_hash,
        transactionIndex: b.create_tx_index }, { type: 7, token_name: config.token_name, token_decimals: config.token_decimals }));
      const received = await provider.getLogs({ address: b.proxy_address, fromBlock: 0, toBlock: "latest",
        topics: [SAFE.getEventTopic("SafeReceived")] });
      for (const log of received) {
        items.push(await fromLog(log, { type: 10, data: SAFE.parseLog(log).args.value.toString(),
          token_name: config.token_name, token_decimals: config.token_decimals }));
      }
      const tokens = await provider.getLogs({ address: local.token.address, fromBlock: 0, toBlock: "latest",
        topics: [ERC20.getEventTopic("Transfer"), null, ethers.utils.hexZeroPad(b.proxy_address, 32)] });
      for (const log of tokens) {
        items.push(await fromLog(log, { type: 11, data: ERC20.parseLog(log).args.value.toString(),
          token_name: local.token.symbol, token_decimals: local.token.decimals, token_address: local.token.address }));
      }
      items.sort((x, y) => y.tx_height - x.tx_height || y.tx_index - x.tx_index);
      items.forEach((it, i) => { it.id = it.id || 1e6 + i; });
      const size = Number(q.size) || 10, page = Number(q.page) || 1;
      return { inner_data: items.slice((page - 1) * size, page * size), page, size, total: items.length };
    },

    // One task by transaction_id, or else the box's newest pending task (null when none).
    "safe-box/getTransactionDesc": async (q) => {
      if (Number(q.transaction_id) > 0) {
        const t = tasks.find((x) => x.id === Number(q.transaction_id));
        return t ? (await details([t]))[0] : null;
      }
      const list = (await details(tasks.filter((t) => same(t.box, q.safe_box_address)))).filter(pending);
      return list.sort((x, y) => Number(y.safe_tx.nonce) - Number(x.safe_tx.nonce) || y.id - x.id)[0] || null;
    },

    // A new task (no transaction_id), or one more signature on a task. The signature must be an
    // owner's over the task's safe tx hash.
    "safe-box/sign": async (q) => {
      const b = await box(q.safe_box_address);
      let t = Number(q.transaction_id) > 0 ? tasks.find((x) => x.id === Number(q.transaction_id)) : null;
      if (q.transaction_id && !t) throw new Error(`no task ${q.transaction_id}`);
      const hash = t ? t.sign_hash : q.sign_hash;
      const signer = ethers.utils.recoverAddress(hash, q.sign);
      if (!same(signer, q.wallet_address) || !b.owners.some((o) => same(o, signer))) {
        throw new Error(`${q.wallet_address} is not an owner that signed ${hash}`);
      }
      const time = Date.now();
      if (!t) {
        t = { id: tasks.length + 1, box: b.proxy_address, nonce: Number(q.nonce), safe_tx: q.safe_tx, type: Number(q.transaction_type),
          data: String(q.transaction_data), from: q.transaction_from, to: q.transaction_to, sponsor: q.transaction_sponsor,
          token_name: q.token_name, token_decimals: Number(q.token_decimals), token_address: q.token_address,
          change_owner: q.change_owner, change_threshold_to: q.change_threshold_to, sign_hash: q.sign_hash,
          sign_data: q.sign_data, signers: [], time };
        tasks.push(t);
        const replaced = tasks.find((x) => x.id === Number(q.replace_transaction_id));
        if (replaced) replaced.replaced_by = t.id;
      }
      t.signers = t.signers.filter((s) => !same(s.wallet_address, signer));
      t.signers.push({ wallet_address: checksum(signer), wallet_name: q.wallet_name, sign: q.sign, time });
      return { transaction_id: t.id };
    },

    // The tasks of the boxes that the wallet owns (or of the box itself).
    "safe-box/transactionListByWallet": async (q) => {
      const mine = (await boxes()).filter((b) => same(b.proxy_address, q.wallet_address)
        || b.owners.some((o) => same(o, q.wallet_address)));
      return details(tasks.filter((t) => mine.some((b) => same(b.proxy_address, t.box))));
    },
  };
};

// Stand-in for the app's backend endpoints under /nftwallet/api/v2/ (wallet.api.WalletService).
// Held data (networks, tokens, prices, dapps, versions, risk lists, OkLink key, NFT sources) comes
// from data.json; the rest is computed: gas tiers from the node's fee history, transfer records
// kept per address and token with their status and fee from the receipts of their net's node, NFTs
// read from the ERC-721 on that node.
const { ethers } = require("ethers");

const ERC721 = [
  "function balanceOf(address) view returns (uint256)",
  "function ownerOf(uint256) view returns (address)",
  "function tokenOfOwnerByIndex(address,uint256) view returns (uint256)",
  "function tokenURI(uint256) view returns (string)",
];
const ERC20_TRANSFER = new ethers.utils.Interface(["function transfer(address,uint256)"]);

const same = (a, b) => String(a || "").toLowerCase() === String(b || "").toLowerCase();
const page = (list, p, size) => {
  const n = Math.max(1, Number(size) || 10);
  const i = Math.max(1, Number(p) || 1);
  return { pageCount: Math.ceil(list.length / n), items: list.slice((i - 1) * n, i * n) };
};
const gwei = (wei, ceil) => {
  const s = ethers.utils.formatUnits(wei, "gwei");
  if (!ceil) return s.replace(/\.?0+$/, "");
  const whole = ethers.BigNumber.from(wei).add(1e9 - 1).div(1e9);
  return whole.toString();
};

module.exports = function walletApi({ data, local, provider, providers }) {
  const records = []; // transfer records, as TransDetailBean
  const chainId = String(local.chainId);

  // Fills a record's outcome from its net's node: status "1"/"0" once mined (null while pending, and
  // on a net with no node), with the gas used and the price the chain charged for it.
  async function resolve(r) {
    const provider = providers[r.net_id];
    if (r.status != null || !provider) return r;
    const [tx, receipt] = await Promise.all([
      provider.getTransaction(r.hash),
      provider.getTransactionReceipt(r.hash),
    ]);
    if (tx) {
      r.nonce = r.nonce || String(tx.nonce);
      r.isContract = tx.data !== "0x" || (tx.to != null && (await provider.getCode(tx.to)) !== "0x");
    }
    if (receipt) {
      r.status = receipt.status === 1 ? "1" : "0";
      r.blockHash = receipt.blockHash;
      r.blockNumber = String(receipt.blockNumber);
      r.gasUsed = receipt.gasUsed.toString();
      r.gasPrice = receipt.effectiveGasPrice.toString();
    }
    return r;
  }

  // A record for a hash that was never added, built from the node's transaction.
  async function fromNode(hash, tokenName, netId) {
    const provider = providers[netId];
    const tx = provider && await provider.getTransaction(hash);
    if (!tx) return null;
    let to = tx.to, value = tx.value.toString();
    if (tx.data.startsWith(ERC20_TRANSFER.getSighash("transfer"))) {
      const [rcpt, amount] = ERC20_TRANSFER.decodeFunctionData("transfer", tx.data);
      to = rcpt;
      value = amount.toString();
    }
    const block = tx.blockNumber != null ? await provider.getBlock(tx.blockNumber) : null;
    return resolve({
      hash, from: tx.from, to, value, tokenName, net_id: Number(netId), nonce: String(tx.nonce),
      gas: tx.gasLimit.toString(), gasPrice: (tx.gasPrice || tx.maxFeePerGas).toString(),
      create_time: block ? block.timestamp * 1000 : Date.now(), status: null,
    });
  }

  // Token ids owned by `owner` in each configured ERC-721 (optionally one category) that the net's node has.
  async function ownedNfts(owner, netId, type) {
    const provider = providers[netId];
    if (!provider) return [];
    const categories = data.nftSources.flatMap((s) => s.categories)
      .filter((c) => !(type > 0) || c.type === Number(type));
    const out = [];
    for (const c of categories) {
      if ((await provider.getCode(c.mainContractAddress)) === "0x") continue; // a node with no ERC-721
      const nft = new ethers.Contract(c.mainContractAddress, ERC721, provider);
      const count = (await nft.balanceOf(owner)).toNumber();
      for (let i = 0; i < count; i++) {
        out.push({ nft, contractAddress: nft.address, tokenId: (await nft.tokenOfOwnerByIndex(owner, i)).toString() });
      }
    }
    return out;
  }

  async function withMetadata(item) {
    const uri = await item.nft.tokenURI(item.tokenId);
    const meta = await (await fetch(uri)).json();
    return { ...item, uri, meta };
  }

  const dappItem = (d) => ({ id: d.id, url: d.url, logo: d.logo, name: d.name, description: d.description, descriptionCn: d.descriptionCn });

  return {
    "market/selectAll": async () => data.prices,

    "network-list/selectAll": async () => data.networks,

    "token-list/selectAll": async (q) => data.tokens.filter((t) => String(t.netId) === String(q.netId)),

    "rpc-token/get": async () => data.okLink,

    "transaction/gas": async () => {
      const { blocks, percentiles, minPriorityGwei } = data.gasTiers;
      const h = await provider.send("eth_feeHistory", [ethers.utils.hexValue(blocks), "latest", percentiles]);
      const base = ethers.BigNumber.from(h.baseFeePerGas[h.baseFeePerGas.length - 1]); // next block's
      const floor = ethers.utils.parseUnits(String(minPriorityGwei), "gwei");
      const tier = (i) => {
        const rewards = (h.reward || []).map((r) => ethers.BigNumber.from(r[i]));
        const avg = rewards.length ? rewards.reduce((a, b) => a.add(b)).div(rewards.length) : floor;
        return gwei(base.add(avg.gt(floor) ? avg : floor), true);
      };
      return { safeGasPrice: tier(0), proposeGasPrice: tier(1), fastGasPrice: tier(2), suggestBaseFee: gwei(base) };
    },

    "transaction/add": async (q) => {
      if (!/^0x[0-9a-fA-F]{64}$/.test(q.hash || "")) throw new Error("invalid hash");
      let r = records.find((x) => same(x.hash, q.hash));
      if (!r) {
        r = {
          hash: q.hash, from: q.from, to: q.to, value: q.value != null ? String(q.value) : "0",
          gas: q.gas != null ? String(q.gas) : null, gasPrice: q.gasPrice != null ? String(q.gasPrice) : null,
          nonce: q.nonce != null ? String(q.nonce) : null, tokenName: q.token_name, net_id: Number(q.net_id),
          create_time: Number(q.create_time) || Date.now(), status: null, isContract: false,
        };
        records.push(r);
      }
      await resolve(r);
      return {
        hash: r.hash, from: r.from, to: r.to, transAmount: r.value, net_id: String(r.net_id), gas: r.gas,
        gasPrice: r.gasPrice, nonce: r.nonce, token_name: r.tokenName, create_time: r.create_time,
        status: r.status == null ? 8 : r.status === "1" ? 3 : 10,
      };
    },

    // type: 1 all, 2 sent, 3 received, 4 failed
    "transaction/paging": async (q) => {
      const mine = records.filter((r) => String(r.net_id) === String(q.netId) && same(r.tokenName, q.tokenName)
        && (same(r.from, q.walletAddress) || same(r.to, q.walletAddress)));
      await Promise.all(mine.map(resolve));
      const type = Number(q.type);
      const list = mine.filter((r) => type === 2 ? same(r.from, q.walletAddress)
        : type === 3 ? same(r.to, q.walletAddress) && !same(r.from, q.walletAddress)
        : type === 4 ? r.status === "0" : true).sort((a, b) => b.create_time - a.create_time);
      const { pageCount, items } = page(list, q.page, q.pageSize);
      return { pageCount, data: items };
    },

    "transaction/getBatch": async (q) => {
      const out = [];
      for (const hash of q.transactionHashList || []) {
        const r = records.find((x) => same(x.hash, hash));
        const resolved = r ? await resolve(r) : await fromNode(hash, q.tokenName, q.netId);
        if (resolved) out.push(resolved);
      }
      return out;
    },

    "nft-query/config": async () => data.nftSources,

    "nft-query/ownedNew": async (q) => {
      const { items } = page(await ownedNfts(q.walletAddress, q.netId, q.type), q.page, q.pageSize);
      const list = await Promise.all(items.map(withMetadata));
      return {
        list: list.map((n) => ({
          uri: n.uri, walletAddress: q.walletAddress, tokenId: n.tokenId, name: n.meta.name,
          contractAddress: n.contractAddress, image: n.meta.image,
          metaData: { image: n.meta.image, name: n.meta.name, nameZh: n.meta.name },
        })),
      };
    },

    "nft-query/paging": async (q) => {
      const { pageCount, items } = page(await ownedNfts(q.walletAddress, chainId, 0), q.page, q.pageSize);
      const list = await Promise.all(items.map(withMetadata));
      return {
        pageCount, walletAddress: q.walletAddress,
        data: list.map((n) => ({
          name: n.meta.name, nameCn: n.meta.name, tokenId: n.tokenId, url: n.meta.image, image: n.meta.image, uri: n.uri,
          type: "NFTERC21", netId: chainId, walletAddress: q.walletAddress, contactAddress: n.contractAddress,
          netUrl: local.rpcUrl, importTime: 0, isActive: true,
        })),
      };
    },

    "sys-config/opt/plan": async (q) =>
      data.testPlans.find((p) => p.version === String(q.version) && String(p.netId) === String(q.netId)) || null,

    "app-version/selectAppVersion": async (q) =>
      data.appVersions.filter((v) => v.platform === q.platform)
        .sort((a, b) => b.app_version_code - a.app_version_code)[0] || null,

    "dapp-explore/recommend": async () => data.dapps.filter((d) => d.recommend).map(dappItem),

    "dapp-explore/list": async () => data.dapps.filter((d) => d.hot).map(dappItem),

    "dapp-explore/search": async (q) => {
      const key = String(q.name || "").toLowerCase();
      const found = data.dapps.filter((d) => d.name.toLowerCase().includes(key) || d.url.toLowerCase().includes(key));
      const { pageCount, items } = page(found, q.page, q.pageSize);
      return { pageCount, data: items.map(dappItem) };
    },

    // An empty url asks for the whole lists; otherwise only the entries matching its host.
    "dapp-risk/getDappType": async (q) => {
      if (!q.url) return data.risk;
      let host;
      try { host = new URL(q.url).hostname; } catch { host = String(q.url); }
      const hit = (list) => list.filter((h) => host === h || host.endsWith("." + h));
      return { black: hit(data.risk.black), risk: hit(data.risk.risk) };
    },
  };
};

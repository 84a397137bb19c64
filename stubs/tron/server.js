// Local stand-in for the TRON network as the wallet reaches it: a TronGrid-style HTTP API on
// 127.0.0.1 (port in data.json "tron"), over an in-memory ledger of TRX balances, one TRC-20 token
// (USDT, at the address the app names) and the transactions with the fees they burned. Funded
// accounts come from the mnemonic in data.json (m/44'/195'/0'/0/i). Transactions are built here in
// TRON's protobuf form (txID = SHA-256 of the raw data), and a broadcast is accepted only when its
// secp256k1 signature recovers the owner's address and the ledger allows it; each accepted one
// makes a block. At start it writes run/tron.json (URL, accounts with private keys, token).
// Calls: GET /v1/accounts/{a}, /v1/accounts/{a}/transactions, /v1/accounts/{a}/transactions/trc20;
// POST /wallet/{getchainparameters, getaccountresource, validateaddress, createtransaction,
// triggersmartcontract, triggerconstantcontract, broadcasttransaction}.
const fs = require("fs");
const http = require("http");
const path = require("path");
const { ethers } = require("ethers");
const { base58, sha256, keccak256, arrayify, hexlify, recoverAddress, concat, HDNode } = ethers.utils;

const root = path.join(__dirname, "..");
const cfg = JSON.parse(fs.readFileSync(path.join(root, "data.json"), "utf8")).tron;
const host = "127.0.0.1";
const url = `http://${host}:${cfg.port}`;
const params = cfg.chainParameters;
const DAY = 86400000;

// --- addresses: "41" + 20 bytes hex inside, Base58Check outside
const hex = (b) => hexlify(b).slice(2);
const toBase58 = (h) => { const b = arrayify("0x" + h); return base58.encode(concat([b, arrayify(sha256(sha256(b))).slice(0, 4)])); };
function toHex(address) {
  if (typeof address !== "string") return null;
  if (/^41[0-9a-fA-F]{40}$/.test(address)) return address.toLowerCase();
  try {
    const b = base58.decode(address);
    if (b.length !== 25 || b[0] !== 0x41) return null;
    const body = b.slice(0, 21);
    return hex(arrayify(sha256(sha256(body))).slice(0, 4)) === hex(b.slice(21)) ? hex(body) : null;
  } catch { return null; }
}
const fromEvm = (evmAddress) => "41" + evmAddress.slice(2).toLowerCase();

// --- protobuf (the few Transaction.raw fields used), enough to give the real bytes and txID
const varint = (v) => { let n = BigInt(v); const out = []; while (n > 127n) { out.push(Number(n & 127n) | 128); n >>= 7n; } out.push(Number(n)); return Buffer.from(out); };
const pbInt = (no, v) => (v ? Buffer.concat([varint(no * 8), varint(v)]) : Buffer.alloc(0));
const pbBytes = (no, b) => (b.length ? Buffer.concat([varint(no * 8 + 2), varint(b.length), Buffer.from(b)]) : Buffer.alloc(0));
const hb = (h) => Buffer.from(h || "", "hex");
const CONTRACT_TYPES = { TransferContract: 1, TriggerSmartContract: 31 };
function encodeRaw(raw) {
  const c = raw.contract[0];
  const v = c.parameter.value;
  const value = c.type === "TransferContract"
    ? Buffer.concat([pbBytes(1, hb(v.owner_address)), pbBytes(2, hb(v.to_address)), pbInt(3, v.amount)])
    : Buffer.concat([pbBytes(1, hb(v.owner_address)), pbBytes(2, hb(v.contract_address)), pbInt(3, v.call_value), pbBytes(4, hb(v.data))]);
  const any = Buffer.concat([pbBytes(1, Buffer.from(c.parameter.type_url)), pbBytes(2, value)]);
  const contract = Buffer.concat([pbInt(1, CONTRACT_TYPES[c.type]), pbBytes(2, any)]);
  return Buffer.concat([pbBytes(1, hb(raw.ref_block_bytes)), pbBytes(4, hb(raw.ref_block_hash)), pbInt(8, raw.expiration),
    pbBytes(11, contract), pbInt(14, raw.timestamp), pbInt(18, raw.fee_limit)]);
}

// --- the ledger
const accounts = new Map(); // hex -> { balance: BigInt, create_time, freeNetUsed, freeNetDay }
const tokens = new Map(); // hex -> BigInt (USDT)
const txs = []; // accepted transactions, oldest first, as TronGrid lists them
const transfers = []; // USDT transfers, oldest first
const pending = new Map(); // txID -> built, unsigned transaction
const usdt = { ...cfg.usdt, hex: toHex(cfg.usdt.address) };
const sun = (trx) => ethers.utils.parseUnits(String(trx), 6).toBigInt();
let block = { number: cfg.startBlock, id: hex(arrayify(sha256(varint(cfg.startBlock)))) };

function openAccount(h, balance) {
  accounts.set(h, { balance, create_time: Date.now(), freeNetUsed: 0, freeNetDay: 0 });
}
const funded = [];
for (let i = 0; i < cfg.accounts; i++) {
  const node = HDNode.fromMnemonic(cfg.mnemonic).derivePath(`m/44'/195'/0'/0/${i}`);
  const h = fromEvm(node.address);
  openAccount(h, sun(cfg.balanceTrx));
  tokens.set(h, ethers.utils.parseUnits(cfg.usdt.perAccount, usdt.decimals).toBigInt());
  funded.push({ address: toBase58(h), privateKey: node.privateKey });
}
for (const o of cfg.otherAccounts) openAccount(toHex(o.address), sun(o.balanceTrx));

function freeNet(acc) {
  const day = Math.floor(Date.now() / DAY);
  if (acc.freeNetDay !== day) Object.assign(acc, { freeNetDay: day, freeNetUsed: 0 });
  return acc;
}

// --- TRC-20: transfer(address,uint256) and balanceOf(address); the energy a transfer takes
// depends on whether the recipient's balance slot is new, as on the EVM.
const SELECTOR = { transfer: keccak256(Buffer.from("transfer(address,uint256)")).slice(2, 10),
  balanceOf: keccak256(Buffer.from("balanceOf(address)")).slice(2, 10) };
function runToken(owner, data) {
  const sel = data.slice(0, 8);
  const word = (i) => data.slice(8 + 64 * i, 8 + 64 * (i + 1));
  if (sel === SELECTOR.balanceOf && data.length >= 72) {
    const bal = tokens.get("41" + word(0).slice(24)) || 0n;
    return { energy: usdt.energyView, result: bal.toString(16).padStart(64, "0") };
  }
  if (sel !== SELECTOR.transfer || data.length < 136) return { energy: usdt.energyView, revert: "REVERT opcode executed" };
  const to = "41" + word(0).slice(24);
  const amount = BigInt("0x" + word(1));
  const energy = (tokens.get(to) || 0n) > 0n ? usdt.energyTransfer : usdt.energyNewHolder;
  if ((tokens.get(owner) || 0n) < amount) return { energy, revert: "REVERT opcode executed: transfer amount exceeds balance" };
  return { energy, to, amount, result: "1".padStart(64, "0") };
}

// --- building
function build(contract, feeLimit) {
  const now = Date.now();
  for (const [id, t] of pending) if (t.raw_data.expiration < now) pending.delete(id);
  const raw = {
    contract: [contract],
    ref_block_bytes: block.number.toString(16).padStart(4, "0").slice(-4),
    ref_block_hash: block.id.slice(16, 32),
    expiration: now + 60000,
    timestamp: now,
    ...(feeLimit ? { fee_limit: feeLimit } : {}),
  };
  const raw_data_hex = encodeRaw(raw).toString("hex");
  const tx = { txID: sha256("0x" + raw_data_hex).slice(2), raw_data: raw, raw_data_hex };
  pending.set(tx.txID, tx);
  return tx;
}

// Addresses in raw_data are hex inside and Base58 when the caller asks for visible:true.
function view(tx, visible) {
  if (!visible) return { ...tx, visible: false };
  const contract = tx.raw_data.contract.map((c) => {
    const value = { ...c.parameter.value };
    for (const k of ["owner_address", "to_address", "contract_address"]) if (value[k]) value[k] = toBase58(value[k]);
    return { ...c, parameter: { ...c.parameter, value } };
  });
  return { ...tx, raw_data: { ...tx.raw_data, contract }, visible: true };
}

function triggerContract(body) {
  const owner = toHex(body.owner_address);
  const contractAddress = toHex(body.contract_address);
  if (!owner || !contractAddress) return { error: "Invalid address" };
  if (!accounts.has(owner)) return { error: "Validate TriggerSmartContract error, no OwnerAccount" };
  if (contractAddress !== usdt.hex) return { error: "No contract or not a valid smart contract" };
  const data = body.function_selector
    ? keccak256(Buffer.from(body.function_selector)).slice(2, 10) + (body.parameter || "")
    : String(body.data || "").replace(/^0x/, "");
  return { owner, contract: { parameter: { value: { data, owner_address: owner, contract_address: contractAddress,
    ...(body.call_value ? { call_value: Number(body.call_value) } : {}) },
  type_url: "type.googleapis.com/protocol.TriggerSmartContract" }, type: "TriggerSmartContract" } };
}

// --- broadcasting: checks, fees, effects
const refuse = (code, message, txid) => ({ result: false, code, message, txid });
function broadcast(body) {
  if (txs.some((t) => t.txID === body.txID)) return refuse("DUP_TRANSACTION_ERROR", "Dup transaction.", body.txID);
  const tx = pending.get(body.txID);
  if (!tx || body.raw_data_hex !== tx.raw_data_hex || sha256("0x" + body.raw_data_hex).slice(2) !== body.txID) {
    return refuse("SIGERROR", "Validate signature error: transaction unknown or its raw data changed", body.txID);
  }
  if (tx.raw_data.expiration < Date.now()) return refuse("TRANSACTION_EXPIRATION_ERROR", "Transaction expired", tx.txID);
  const c = tx.raw_data.contract[0];
  const v = c.parameter.value;
  const owner = v.owner_address;
  const signature = Array.isArray(body.signature) ? body.signature[0] : null;
  let signer = null;
  try {
    const sig = arrayify("0x" + signature);
    if (sig.length !== 65) throw new Error("length");
    const recId = sig[64] >= 27 ? sig[64] - 27 : sig[64];
    signer = fromEvm(recoverAddress("0x" + tx.txID, { r: hexlify(sig.slice(0, 32)), s: hexlify(sig.slice(32, 64)), recoveryParam: recId }));
  } catch { /* stays null */ }
  if (signer !== owner) {
    return refuse("SIGERROR", `Validate signature error: signed by ${signer ? toBase58(signer) : "nobody"}, not by the owner ${toBase58(owner)}`, tx.txID);
  }
  const acc = accounts.get(owner);
  if (!acc) return refuse("CONTRACT_VALIDATE_ERROR", "Validate TransferContract error, no OwnerAccount.", tx.txID);

  const bandwidth = body.raw_data_hex.length / 2 + 65 * body.signature.length + 64;
  const freeLeft = params.getFreeNetLimit - freeNet(acc).freeNetUsed;
  const netFee = bandwidth <= freeLeft ? 0n : BigInt(bandwidth * params.getTransactionFee);
  const record = { txID: tx.txID, raw_data: tx.raw_data, raw_data_hex: tx.raw_data_hex, signature: body.signature,
    net_usage: netFee ? 0 : bandwidth, net_fee: Number(netFee), energy_usage: 0, energy_fee: 0, energy_usage_total: 0,
    internal_transactions: [], owner };
  const time = Date.now();
  let fee;
  let apply;
  if (c.type === "TransferContract") {
    const to = v.to_address;
    const amount = BigInt(v.amount);
    if (amount <= 0n) return refuse("CONTRACT_VALIDATE_ERROR", "Validate TransferContract error, amount must be greater than 0.", tx.txID);
    if (to === owner) return refuse("CONTRACT_VALIDATE_ERROR", "Validate TransferContract error, Cannot transfer TRX to yourself.", tx.txID);
    const create = !accounts.has(to);
    fee = create ? BigInt(params.getCreateAccountFee + params.getCreateNewAccountFeeInSystemContract) : netFee;
    if (create) Object.assign(record, { net_usage: 0, net_fee: 0 });
    if (acc.balance < amount + fee) {
      return refuse("CONTRACT_VALIDATE_ERROR", "Validate TransferContract error, balance is not sufficient.", tx.txID);
    }
    record.to = to;
    apply = () => {
      if (create) openAccount(to, 0n);
      accounts.get(to).balance += amount;
      acc.balance -= amount;
      return "SUCCESS";
    };
  } else {
    if (acc.balance < netFee) return refuse("BANDWITH_ERROR", "Account resource insufficient error.", tx.txID);
    const run = runToken(owner, v.data);
    if (run.revert) return refuse("CONTRACT_EXE_ERROR", run.revert, tx.txID);
    const limit = BigInt(tx.raw_data.fee_limit || 0);
    const energyFee = BigInt(run.energy * params.getEnergyFee);
    const enough = energyFee <= limit && netFee + energyFee <= acc.balance;
    const burned = enough ? energyFee : [limit, acc.balance - netFee].reduce((a, b) => (a < b ? a : b));
    Object.assign(record, { energy_usage_total: run.energy, energy_fee: Number(burned), to: v.contract_address });
    fee = netFee + burned;
    apply = () => {
      if (!enough) return "OUT_OF_ENERGY";
      tokens.set(owner, tokens.get(owner) - run.amount);
      tokens.set(run.to, (tokens.get(run.to) || 0n) + run.amount);
      transfers.push({ transaction_id: tx.txID, token_info: { symbol: usdt.symbol, address: usdt.address, decimals: usdt.decimals, name: usdt.name },
        block_timestamp: time, from: toBase58(owner), to: toBase58(run.to), type: "Transfer", value: run.amount.toString() });
      return "SUCCESS";
    };
  }
  if (!netFee && record.net_usage) acc.freeNetUsed += bandwidth;
  acc.balance -= fee;
  const contractRet = apply();
  const number = block.number + 1;
  block = { number, id: number.toString(16).padStart(16, "0") + sha256(concat([varint(number), "0x" + tx.txID])).slice(18, 66) };
  pending.delete(tx.txID);
  txs.push({ ...record, ret: [{ contractRet, fee: Number(fee) }], blockNumber: number, block_timestamp: time });
  return { result: true, txid: tx.txID };
}

// --- lists: newest first, a page of `limit`, fingerprint = the id of the last item given
function page(items, q, idOf) {
  const limit = Math.min(Math.max(parseInt(q.get("limit") || "20", 10) || 20, 1), 200);
  const newest = [...items].reverse();
  const fp = q.get("fingerprint");
  const start = fp ? newest.findIndex((t) => idOf(t) === fp) + 1 : 0;
  const data = start > 0 || !fp ? newest.slice(start, start + limit) : [];
  const more = start + limit < newest.length && data.length === limit;
  return { data, success: true, meta: { at: Date.now(), page_size: data.length, ...(more ? { fingerprint: idOf(data[data.length - 1]) } : {}) } };
}
const flag = (q, name) => q.get(name) === "true";

const routes = {
  "/wallet/getchainparameters": () => ({ chainParameter: Object.entries(params).map(([key, value]) => (value ? { key, value } : { key })) }),
  "/wallet/validateaddress": (b) => (toHex(b.address)
    ? { result: true, message: /^41/.test(b.address) ? "Hex string format" : "Base58check format" }
    : { result: false, message: "Invalid address" }),
  "/wallet/getaccountresource": (b) => {
    const acc = accounts.get(toHex(b.address));
    return acc ? { freeNetUsed: freeNet(acc).freeNetUsed, freeNetLimit: params.getFreeNetLimit } : {};
  },
  "/wallet/createtransaction": (b) => {
    const owner = toHex(b.owner_address);
    const to = toHex(b.to_address);
    const amount = BigInt(b.amount || 0);
    const fail = (m) => ({ Error: `class org.tron.core.exception.ContractValidateException : ${m}` });
    if (!owner || !to) return fail("Invalid address");
    if (!accounts.has(owner)) return fail("Validate TransferContract error, no OwnerAccount.");
    if (amount <= 0n) return fail("Validate TransferContract error, amount must be greater than 0.");
    if (owner === to) return fail("Validate TransferContract error, Cannot transfer TRX to yourself.");
    if (accounts.get(owner).balance < amount) return fail("Validate TransferContract error, balance is not sufficient.");
    const tx = build({ parameter: { value: { amount: Number(amount), owner_address: owner, to_address: to },
      type_url: "type.googleapis.com/protocol.TransferContract" }, type: "TransferContract" });
    return view(tx, b.visible);
  },
  "/wallet/triggersmartcontract": (b) => {
    const t = triggerContract(b);
    if (t.error) return { result: { code: "CONTRACT_VALIDATE_ERROR", message: t.error } };
    return { result: { result: true }, transaction: view(build(t.contract, Number(b.fee_limit || 0)), b.visible) };
  },
  "/wallet/triggerconstantcontract": (b) => {
    const t = triggerContract(b);
    if (t.error) return { result: { code: "CONTRACT_VALIDATE_ERROR", message: t.error } };
    const run = runToken(t.owner, t.contract.parameter.value.data);
    return run.revert
      ? { result: { code: "CONTRACT_EXE_ERROR", message: run.revert }, energy_used: run.energy }
      : { result: { result: true }, energy_used: run.energy, constant_result: [run.result] };
  },
  "/wallet/broadcasttransaction": broadcast,
};

function getRoute(p, q) {
  const m = p.match(/^\/v1\/accounts\/([^/]+)(\/transactions(\/trc20)?)?\/?$/);
  if (!m) return null;
  const h = toHex(m[1]);
  if (!h) return { status: 400, body: { success: false, error: `${m[1]} is not a valid address` } };
  if (m[3]) {
    const b58 = toBase58(h);
    const contract = q.get("contract_address");
    const mine = transfers.filter((t) => (t.from === b58 && !flag(q, "only_to")) || (t.to === b58 && !flag(q, "only_from")))
      .filter((t) => !contract || t.token_info.address === contract);
    return { status: 200, body: page(mine, q, (t) => t.transaction_id) };
  }
  if (m[2]) {
    const mine = txs.filter((t) => (t.owner === h && !flag(q, "only_to")) || (t.to === h && !flag(q, "only_from")))
      .map(({ owner, to, ...t }) => view(t, false));
    return { status: 200, body: page(mine, q, (t) => t.txID) };
  }
  const acc = accounts.get(h);
  const token = tokens.get(h) || 0n;
  const data = acc ? [{ address: h, balance: Number(acc.balance), create_time: acc.create_time,
    trc20: token > 0n ? [{ [usdt.address]: token.toString() }] : [] }] : [];
  return { status: 200, body: { data, success: true, meta: { at: Date.now(), page_size: data.length } } };
}

const server = http.createServer((req, res) => {
  let body = "";
  req.on("data", (chunk) => (body += chunk));
  req.on("end", () => {
    const u = new URL(req.url, url);
    let status = 200;
    let out;
    try {
      if (req.method === "POST" && routes[u.pathname]) {
        out = routes[u.pathname](body ? JSON.parse(body) : {});
      } else {
        const r = req.method === "GET" && getRoute(u.pathname, u.searchParams);
        if (r) ({ status, body: out } = r);
        else [status, out] = [404, { Error: `no such endpoint ${req.method} ${u.pathname}` }];
      }
    } catch (e) {
      [status, out] = [400, { Error: e.message }];
    }
    res.writeHead(status, { "Content-Type": "application/json" });
    res.end(JSON.stringify(out));
  });
});

server.listen(cfg.port, host, () => {
  const runDir = path.join(root, "run");
  fs.mkdirSync(runDir, { recursive: true });
  const info = { url, mnemonic: cfg.mnemonic, accounts: funded, usdt: { address: usdt.address, symbol: usdt.symbol, decimals: usdt.decimals } };
  fs.writeFileSync(path.join(runDir, "tron.json.tmp"), JSON.stringify(info, null, 2));
  fs.renameSync(path.join(runDir, "tron.json.tmp"), path.join(runDir, "tron.json"));
  console.log(`tron at ${url}; ${funded.length} funded accounts, USDT ${usdt.address}`);
});

// Local stand-in for the Bitcoin network as the wallet's btcapi stand-in reaches it: the
// Esplora-style HTTP API (paths under /api) on 127.0.0.1 (port in data.json "btc"), over an
// in-memory UTXO set. At start one coinbase transaction pays the funded addresses of data.json
// (derived from its mnemonic). A broadcast raw transaction (bitcoinjs-lib parses it) is accepted
// only when each input spends an unspent output and its signature verifies (P2PKH, P2SH-P2WPKH,
// P2WPKH; tiny-secp256k1) and the outputs do not exceed the inputs; it is then mined in a block of
// its own and its outputs become spendable. Writes run/btc.json (URL, funded addresses and WIFs).
// Calls: GET /api/address/{a}, /api/address/{a}/utxo, /api/address/{a}/txs[/chain/{lastTxid}],
// /api/tx/{txid}, /api/fee-estimates, /api/blocks/tip/height; POST /api/tx (raw hex).
const fs = require("fs");
const http = require("http");
const path = require("path");
const bitcoin = require("bitcoinjs-lib");
const ecc = require("tiny-secp256k1");
const { ethers } = require("ethers");

const root = path.join(__dirname, "..");
const cfg = JSON.parse(fs.readFileSync(path.join(root, "data.json"), "utf8")).btc;
const network = bitcoin.networks[cfg.network];
const host = "127.0.0.1";
const url = `http://${host}:${cfg.port}`;
const PAGE = 25;

const { hash160 } = bitcoin.crypto;
const addressOf = (script) => { try { return bitcoin.address.fromOutputScript(script, network); } catch { return null; } };
const wif = (key) => { // Base58Check(version | key | 01 for a compressed public key)
  const body = Buffer.concat([Buffer.from([network.wif]), key, Buffer.from([1])]);
  const check = bitcoin.crypto.hash256(body).subarray(0, 4);
  return ethers.utils.base58.encode(Buffer.concat([body, check]));
};

// --- the chain
const txs = new Map(); // txid -> { tx, hex, vin: [{ txid, vout, prevout }], fee, height, time, hash }
const order = []; // txids, oldest first
const utxos = new Map(); // "txid:vout" -> { value, script, address }
const spentBy = new Map(); // "txid:vout" -> spending txid
let height = cfg.startHeight;
const blocks = [];

function mine(tx, vin, fee) {
  height += 1;
  const txid = tx.getId();
  const time = Math.floor(Date.now() / 1000);
  const prev = blocks.length ? blocks[blocks.length - 1] : "00".repeat(32);
  const hash = bitcoin.crypto.hash256(Buffer.concat([Buffer.from(prev, "hex"), Buffer.from(txid, "hex")])).reverse().toString("hex");
  blocks.push(hash);
  for (const i of vin) if (i.prevout) { utxos.delete(`${i.txid}:${i.vout}`); spentBy.set(`${i.txid}:${i.vout}`, txid); }
  tx.outs.forEach((o, n) => utxos.set(`${txid}:${n}`, { value: o.value, script: o.script, address: addressOf(o.script) }));
  txs.set(txid, { tx, hex: tx.toHex(), vin, fee, height, time, hash });
  order.push(txid);
  return txid;
}

// Funding: a coinbase paying each funded address of the mnemonic.
const hd = ethers.utils.HDNode.fromMnemonic(cfg.mnemonic);
const funded = cfg.funded.map((f) => {
  const node = hd.derivePath(f.path);
  const pubkey = Buffer.from(node.publicKey.slice(2), "hex");
  const p2wpkh = bitcoin.payments.p2wpkh({ pubkey, network });
  const payment = f.path.startsWith("m/44'") ? bitcoin.payments.p2pkh({ pubkey, network })
    : f.path.startsWith("m/49'") ? bitcoin.payments.p2sh({ redeem: p2wpkh, network }) : p2wpkh;
  return { path: f.path, address: payment.address, wif: wif(Buffer.from(node.privateKey.slice(2), "hex")), sats: f.sats, script: payment.output };
});
const coinbase = new bitcoin.Transaction();
coinbase.addInput(Buffer.alloc(32), 0xffffffff, 0xffffffff, bitcoin.script.compile([bitcoin.script.number.encode(height + 1)]));
for (const f of funded) for (const sats of f.sats) coinbase.addOutput(f.script, sats);
mine(coinbase, [{ coinbase: true }], 0);

// --- checks of a broadcast transaction; verifyInput returns an error text or null
function kind(script) {
  for (const [name, pay] of [["p2pkh", bitcoin.payments.p2pkh], ["p2sh", bitcoin.payments.p2sh], ["p2wpkh", bitcoin.payments.p2wpkh]]) {
    try { return { name, hash: pay({ output: script, network }).hash }; } catch { /* another type */ }
  }
  return { name: "other" };
}
function verifyInput(tx, i, prev) {
  const input = tx.ins[i];
  const k = kind(prev.script);
  try {
    const chunks = bitcoin.script.decompile(input.script) || [];
    if (k.name === "p2pkh") { // scriptSig: signature, public key
      if (chunks.length !== 2 || !Buffer.isBuffer(chunks[1]) || !hash160(chunks[1]).equals(k.hash)) return "scriptSig does not match the output";
      const { signature, hashType } = bitcoin.script.signature.decode(chunks[0]);
      return ecc.verify(tx.hashForSignature(i, prev.script, hashType), chunks[1], signature) ? null : "signature does not verify";
    }
    let program; // the key hash a P2WPKH witness must show
    if (k.name === "p2sh") { // scriptSig: the P2WPKH redeem script
      if (chunks.length !== 1 || !Buffer.isBuffer(chunks[0]) || !hash160(chunks[0]).equals(k.hash)) return "redeem script does not match the output";
      program = bitcoin.payments.p2wpkh({ output: chunks[0] }).hash;
    } else if (k.name === "p2wpkh") {
      if (input.script.length) return "P2WPKH spend with a scriptSig";
      program = k.hash;
    } else return "unsupported output type";
    if (input.witness.length !== 2 || !hash160(input.witness[1]).equals(program)) return "witness does not match the output";
    const { signature, hashType } = bitcoin.script.signature.decode(input.witness[0]);
    const scriptCode = bitcoin.payments.p2pkh({ hash: program }).output;
    return ecc.verify(tx.hashForWitnessV0(i, scriptCode, prev.value, hashType), input.witness[1], signature) ? null : "signature does not verify";
  } catch (e) {
    return `bad spend: ${e.message}`;
  }
}

function accept(hex) {
  let tx;
  try { tx = bitcoin.Transaction.fromHex(hex.trim()); } catch (e) { return { error: `TX decode failed: ${e.message}` }; }
  if (!tx.ins.length || !tx.outs.length) return { error: "bad-txns-vin-or-vout-empty" };
  if (txs.has(tx.getId())) return { error: "txn-already-known" };
  const vin = [];
  const seen = new Set();
  let inSum = 0;
  for (let i = 0; i < tx.ins.length; i++) {
    const txid = Buffer.from(tx.ins[i].hash).reverse().toString("hex");
    const key = `${txid}:${tx.ins[i].index}`;
    const prev = utxos.get(key);
    if (!prev || seen.has(key)) return { error: `bad-txns-inputs-missingorspent (input ${i})` };
    seen.add(key);
    const bad = verifyInput(tx, i, prev);
    if (bad) return { error: `mandatory-script-verify-flag-failed (input ${i}: ${bad})` };
    vin.push({ txid, vout: tx.ins[i].index, prevout: prev });
    inSum += prev.value;
  }
  const outSum = tx.outs.reduce((s, o) => s + o.value, 0);
  if (tx.outs.some((o) => o.value <= 0)) return { error: "bad-txns-vout-notpositive" };
  if (outSum > inSum) return { error: "bad-txns-in-belowout" };
  return { txid: mine(tx, vin, inSum - outSum) };
}

// --- Esplora-shaped answers
const outJson = (o) => ({ scriptpubkey: o.script.toString("hex"), scriptpubkey_address: o.address || undefined, value: o.value });
function txJson(txid) {
  const t = txs.get(txid);
  return {
    txid, version: t.tx.version, locktime: t.tx.locktime,
    vin: t.tx.ins.map((input, i) => ({
      txid: t.vin[i].coinbase ? "00".repeat(32) : t.vin[i].txid, vout: input.index, is_coinbase: !!t.vin[i].coinbase,
      prevout: t.vin[i].prevout ? outJson(t.vin[i].prevout) : null,
      scriptsig: input.script.toString("hex"), witness: input.witness.map((w) => w.toString("hex")), sequence: input.sequence,
    })),
    vout: t.tx.outs.map((o) => outJson({ script: o.script, value: o.value, address: addressOf(o.script) })),
    size: t.tx.byteLength(), weight: t.tx.weight(), fee: t.fee,
    status: { confirmed: true, block_height: t.height, block_hash: t.hash, block_time: t.time },
  };
}
const touches = (txid, a) => { const t = txs.get(txid); return t.vin.some((i) => i.prevout && i.prevout.address === a) || t.tx.outs.some((o) => addressOf(o.script) === a); };
function addressJson(a) {
  const stats = { funded_txo_count: 0, funded_txo_sum: 0, spent_txo_count: 0, spent_txo_sum: 0, tx_count: 0 };
  for (const txid of order) {
    const t = txs.get(txid);
    if (!touches(txid, a)) continue;
    stats.tx_count += 1;
    t.tx.outs.forEach((o) => { if (addressOf(o.script) === a) { stats.funded_txo_count += 1; stats.funded_txo_sum += o.value; } });
    t.vin.forEach((i) => { if (i.prevout && i.prevout.address === a) { stats.spent_txo_count += 1; stats.spent_txo_sum += i.prevout.value; } });
  }
  return { address: a, chain_stats: stats, mempool_stats: { funded_txo_count: 0, funded_txo_sum: 0, spent_txo_count: 0, spent_txo_sum: 0, tx_count: 0 } };
}
function utxoJson(a) {
  const list = [];
  for (const [key, u] of utxos) {
    if (u.address !== a) continue;
    const [txid, vout] = key.split(":");
    const t = txs.get(txid);
    list.push({ txid, vout: Number(vout), value: u.value, status: { confirmed: true, block_height: t.height, block_hash: t.hash, block_time: t.time } });
  }
  return list;
}
function historyJson(a, after) {
  const list = order.filter((txid) => touches(txid, a)).reverse(); // newest first
  const start = after ? list.indexOf(after) + 1 : 0;
  if (after && start === 0) return null;
  return list.slice(start, start + PAGE).map(txJson);
}
const validAddress = (a) => { try { bitcoin.address.toOutputScript(a, network); return true; } catch { return false; } };

function route(method, parts, body) {
  if (method === "POST" && parts.join("/") === "tx") {
    const r = accept(body);
    if (r.error) console.log(`rejected: ${r.error}`); else console.log(`accepted ${r.txid} in block ${height}`);
    return r.error ? [400, r.error] : [200, r.txid];
  }
  if (method !== "GET") return [404, "Not found"];
  if (parts[0] === "fee-estimates" && parts.length === 1) return [200, cfg.feeEstimates];
  if (parts.join("/") === "blocks/tip/height") return [200, String(height)];
  if (parts[0] === "tx" && parts.length === 2) return txs.has(parts[1]) ? [200, txJson(parts[1])] : [404, "Transaction not found"];
  if (parts[0] === "address" && parts.length >= 2) {
    const a = parts[1];
    if (!validAddress(a)) return [400, "Invalid Bitcoin address"];
    if (parts.length === 2) return [200, addressJson(a)];
    if (parts[2] === "utxo" && parts.length === 3) return [200, utxoJson(a)];
    if (parts[2] === "txs" && (parts.length === 3 || (parts.length === 5 && parts[3] === "chain"))) {
      const list = historyJson(a, parts[4]);
      return list ? [200, list] : [400, "Invalid last seen txid"];
    }
  }
  return [404, "Not found"];
}

const server = http.createServer((req, res) => {
  let body = "";
  req.on("data", (chunk) => (body += chunk));
  req.on("end", () => {
    const parts = new URL(req.url, url).pathname.split("/").filter(Boolean);
    let status = 404;
    let answer = "Not found";
    try {
      if (parts[0] === "api") [status, answer] = route(req.method, parts.slice(1), body);
    } catch (e) {
      status = 500;
      answer = String(e.message || e);
      console.error(e);
    }
    const text = typeof answer === "string" ? answer : JSON.stringify(answer);
    res.writeHead(status, { "Content-Type": typeof answer === "string" ? "text/plain" : "application/json" });
    res.end(text);
  });
});

server.listen(cfg.port, host, () => {
  const runDir = path.join(root, "run");
  fs.mkdirSync(runDir, { recursive: true });
  const info = { url, network: cfg.network, mnemonic: cfg.mnemonic, accounts: funded.map(({ script, ...f }) => f) };
  fs.writeFileSync(path.join(runDir, "btc.json.tmp"), JSON.stringify(info, null, 2));
  fs.renameSync(path.join(runDir, "btc.json.tmp"), path.join(runDir, "btc.json"));
  console.log(`btc at ${url} (${cfg.network}); funded ${funded.map((f) => f.address).join(", ")}`);
});

// A dapp's side of a WalletConnect v1 session, for tries and tests against the wallet app.
//   node stubs/wc-bridge/peer.js [--bridge URL] [--timeout SECONDS] [--disconnect]
// Prints the session URI (first line, "uri wc:..."), to be scanned or opened in the app, then over
// the bridge (run/wc-bridge.json) sends wc_sessionRequest, a personal_sign and an
// eth_sendTransaction, and checks the answers: the approve names an account, the signature recovers
// that account, the transaction hash is known to the local node (run/local.json). With --disconnect
// it ends the session itself; else it waits for the wallet to end it. A rejection is printed with its
// error. Exits 0 when every step passed.
const crypto = require("crypto");
const fs = require("fs");
const path = require("path");
const WebSocket = require("ws");
const { ethers } = require("ethers");

const args = process.argv.slice(2);
const opt = (name, def) => (args.includes(name) ? args[args.indexOf(name) + 1] : def);
const run = path.join(__dirname, "..", "run");
const readRun = (f) => JSON.parse(fs.readFileSync(path.join(run, f), "utf8"));
const bridge = opt("--bridge", readRun("wc-bridge.json").url);
const timeoutMs = Number(opt("--timeout", 300)) * 1000;
const local = readRun("local.json");

const key = crypto.randomBytes(32);
const topic = crypto.randomUUID();
const peerId = crypto.randomUUID();
const meta = { name: "Local test dapp", description: "stubs/wc-bridge/peer.js", url: "http://127.0.0.1:8600/dapp/peer/", icons: [] };
let walletId = null;

function encrypt(obj) {
  const iv = crypto.randomBytes(16);
  const c = crypto.createCipheriv("aes-256-cbc", key, iv);
  const data = Buffer.concat([c.update(JSON.stringify(obj)), c.final()]);
  const hmac = crypto.createHmac("sha256", key).update(data).update(iv).digest();
  return JSON.stringify({ data: data.toString("hex"), hmac: hmac.toString("hex"), iv: iv.toString("hex") });
}

function decrypt(payload) {
  const p = JSON.parse(payload);
  const data = Buffer.from(p.data, "hex"), iv = Buffer.from(p.iv, "hex");
  const hmac = crypto.createHmac("sha256", key).update(data).update(iv).digest();
  if (!crypto.timingSafeEqual(hmac, Buffer.from(p.hmac, "hex"))) throw new Error("hmac does not match");
  const d = crypto.createDecipheriv("aes-256-cbc", key, iv);
  return JSON.parse(Buffer.concat([d.update(data), d.final()]).toString());
}

const socket = new WebSocket(bridge.replace(/^http/, "ws"));
const waiting = new Map(); // JSON-RPC id -> resolve
let ended;
const sessionEnded = new Promise((resolve) => (ended = resolve));

socket.on("message", (raw) => {
  const frame = JSON.parse(raw.toString());
  if (frame.type !== "pub") return;
  socket.send(JSON.stringify({ topic: frame.topic, type: "ack", payload: "", silent: true }));
  const msg = decrypt(frame.payload);
  if (msg.method === "wc_sessionUpdate") {
    const p = msg.params[0];
    console.log(p.approved ? `session update: chain ${p.chainId}, accounts ${p.accounts}` : "session ended by the wallet");
    if (!p.approved) ended(true);
  } else if (waiting.has(msg.id)) {
    waiting.get(msg.id)(msg);
    waiting.delete(msg.id);
  }
});

let nextId = Date.now() * 1000;
function call(to, method, params) {
  const id = ++nextId;
  return new Promise((resolve, reject) => {
    const timer = setTimeout(() => reject(new Error(`no answer to ${method} in ${timeoutMs / 1000} s`)), timeoutMs);
    waiting.set(id, (msg) => { clearTimeout(timer); resolve(msg); });
    socket.send(JSON.stringify({ topic: to, type: "pub", payload: encrypt({ id, jsonrpc: "2.0", method, params }), silent: false }));
  });
}

function check(ok, text) {
  console.log(`${ok ? "ok  " : "FAIL"} ${text}`);
  if (!ok) process.exitCode = 1;
  return ok;
}

async function main() {
  await new Promise((resolve, reject) => { socket.once("open", resolve); socket.once("error", reject); });
  socket.send(JSON.stringify({ topic: peerId, type: "sub", payload: "", silent: true }));
  console.log(`uri wc:${topic}@1?bridge=${encodeURIComponent(bridge)}&key=${key.toString("hex")}`);

  const session = await call(topic, "wc_sessionRequest", [{ peerId, peerMeta: meta, chainId: null }]);
  if (session.error || !session.result.approved) {
    check(false, `session rejected: ${JSON.stringify(session.error || session.result)}`);
    return;
  }
  walletId = session.result.peerId;
  const account = session.result.accounts[0];
  check(ethers.utils.isAddress(account), `session approved: account ${account}, chain ${session.result.chainId}, wallet ${session.result.peerMeta && session.result.peerMeta.name}`);

  const text = `peer.js sign test ${topic}`;
  const signed = await call(walletId, "personal_sign", [ethers.utils.hexlify(ethers.utils.toUtf8Bytes(text)), account]);
  if (signed.error) check(false, `personal_sign rejected: ${JSON.stringify(signed.error)}`);
  else check(ethers.utils.verifyMessage(text, signed.result).toLowerCase() === account.toLowerCase(), `personal_sign signature ${signed.result} recovers ${account}`);

  const to = local.accounts.map((a) => a.address).find((a) => a.toLowerCase() !== account.toLowerCase());
  const sent = await call(walletId, "eth_sendTransaction", [{ from: account, to, value: "0x2386f26fc10000", data: "0x" }]);
  if (sent.error) check(false, `eth_sendTransaction rejected: ${JSON.stringify(sent.error)}`);
  else {
    const provider = new ethers.providers.StaticJsonRpcProvider(local.rpcUrl, { chainId: local.chainId, name: "local" });
    const tx = await provider.getTransaction(sent.result);
    check(!!tx && tx.from.toLowerCase() === account.toLowerCase(), `eth_sendTransaction hash ${sent.result} is on the node`);
  }

  if (args.includes("--disconnect")) {
    socket.send(JSON.stringify({ topic: walletId, type: "pub", silent: true,
      payload: encrypt({ id: ++nextId, jsonrpc: "2.0", method: "wc_sessionUpdate", params: [{ approved: false, chainId: null, accounts: null }] }) }));
    console.log("session ended by the dapp");
  } else {
    const timer = setTimeout(() => ended(false), timeoutMs);
    check(await sessionEnded, "the wallet ended the session");
    clearTimeout(timer);
  }
}

main().catch((e) => check(false, e.message)).finally(() => setTimeout(() => socket.close(), 200));

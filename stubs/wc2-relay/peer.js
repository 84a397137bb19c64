// A dapp for tries and tests of the wallet's WalletConnect v2 over the local relay (relay.js), in the
// stand-in Sign SDK's protocol (stubs/java/com/walletconnect/sign/client/SignClient.kt): it makes a
// pairing URI wc:{topic}@2?relay-protocol=irn&symKey={key}, proposes a session on that topic, and
// once the wallet settles it sends requests on the session topic and checks the answers: a
// signature must recover the account the request names, a transaction hash must be a transaction
// from that account on the chain node (run/local.json rpcUrl).
//   node peer.js [eip155:1 ...]  a try: prints the URI, then after approval sends personal_sign,
//                                eth_signTypedData and eth_sendTransaction one by one (each is
//                                confirmed in the app) and prints the checks; Ctrl-C disconnects.
//   node peer.js --lines         for tests: JSON commands on stdin, one a line,
//                                {"cmd":"propose","chains":[...]}, {"cmd":"request","method","params"},
//                                {"cmd":"disconnect"}; JSON events on stdout: uri, settled, rejected,
//                                response (with the check), deleted, event.
const crypto = require("crypto");
const fs = require("fs");
const path = require("path");
const readline = require("readline");
const WebSocket = require("ws");
const { ethers } = require("ethers");

const relayUrl = process.env.WC2_RELAY_URL || "ws://127.0.0.1:8810";
const localFile = path.join(__dirname, "..", "run", "local.json");
const rpcUrl = fs.existsSync(localFile) ? JSON.parse(fs.readFileSync(localFile, "utf8")).rpcUrl : "http://127.0.0.1:8545";
const metadata = { name: "WC2 Peer", description: "A dapp for tries", url: "http://127.0.0.1:8810/peer", icons: [] };
const methods = ["eth_sendTransaction", "eth_signTransaction", "personal_sign", "eth_sign", "eth_signTypedData"];

const hex = (b) => Buffer.from(b).toString("hex");
const newId = () => Date.now() * 1000 + Math.floor(Math.random() * 1000);

function seal(key, json) {
  const iv = crypto.randomBytes(12);
  const cipher = crypto.createCipheriv("aes-256-gcm", key, iv);
  const body = Buffer.concat([cipher.update(JSON.stringify(json)), cipher.final()]);
  return Buffer.concat([iv, body, cipher.getAuthTag()]).toString("base64");
}

function unseal(key, message) {
  const b = Buffer.from(message, "base64");
  const decipher = crypto.createDecipheriv("aes-256-gcm", key, b.subarray(0, 12));
  decipher.setAuthTag(b.subarray(b.length - 16));
  return JSON.parse(Buffer.concat([decipher.update(b.subarray(12, b.length - 16)), decipher.final()]).toString());
}

class Dapp {
  constructor(emit) {
    this.emit = emit;
    this.keys = new Map(); // topic -> key
    this.waiting = new Map(); // request id -> resolve
    this.session = null;
  }

  async open() {
    this.ws = new WebSocket(relayUrl);
    await new Promise((ok, fail) => { this.ws.once("open", ok); this.ws.once("error", fail); });
    this.ws.on("message", (data) => this.onFrame(JSON.parse(data)));
  }

  follow(topic, key) {
    this.keys.set(topic, key);
    this.ws.send(JSON.stringify({ method: "sub", topic }));
  }

  send(topic, json) {
    this.ws.send(JSON.stringify({ method: "pub", topic, message: seal(this.keys.get(topic), json) }));
  }

  call(topic, method, params) {
    const id = newId();
    this.send(topic, { id, jsonrpc: "2.0", method, params });
    return new Promise((resolve) => this.waiting.set(id, resolve));
  }

  propose(chains) {
    const topic = hex(crypto.randomBytes(32));
    const symKey = crypto.randomBytes(32);
    this.follow(topic, symKey);
    const proposer = { publicKey: hex(crypto.randomBytes(32)), metadata };
    const requiredNamespaces = { eip155: { chains, methods, events: ["chainChanged", "accountsChanged"] } };
    this.call(topic, "wc_sessionPropose", { relays: [{ protocol: "irn" }], proposer, requiredNamespaces }).then((answer) => {
      if (answer.error) return this.emit({ event: "rejected", error: answer.error });
      const key = Buffer.from(answer.result.sessionKey, "hex");
      this.follow(hex(crypto.createHash("sha256").update(key).digest()), key);
    });
    return `wc:${topic}@2?relay-protocol=irn&symKey=${hex(symKey)}`;
  }

  onFrame(frame) {
    if (frame.method !== "msg" || !this.keys.has(frame.topic)) return;
    const msg = unseal(this.keys.get(frame.topic), frame.message);
    if (!msg.method) {
      const resolve = this.waiting.get(msg.id);
      this.waiting.delete(msg.id);
      return resolve && resolve(msg);
    }
    this.send(frame.topic, { id: msg.id, jsonrpc: "2.0", result: true });
    if (msg.method === "wc_sessionSettle") {
      const accounts = Object.values(msg.params.namespaces).flatMap((n) => n.accounts);
      this.session = { topic: frame.topic, accounts };
      this.emit({ event: "settled", topic: frame.topic, accounts, namespaces: msg.params.namespaces, wallet: msg.params.controller.metadata });
    } else if (msg.method === "wc_sessionDelete") {
      this.session = null;
      this.emit({ event: "deleted", by: "wallet", reason: msg.params });
    } else if (msg.method === "wc_sessionEvent") {
      this.emit({ event: "event", ...msg.params });
    }
  }

  request(method, params, chainId) {
    const chain = chainId || this.session.accounts[0].split(":").slice(0, 2).join(":");
    return this.call(this.session.topic, "wc_sessionRequest", { request: { method, params }, chainId: chain });
  }

  disconnect() {
    if (!this.session) return;
    this.send(this.session.topic, { id: newId(), jsonrpc: "2.0", method: "wc_sessionDelete", params: { code: 6000, message: "User disconnected." } });
    this.session = null;
    this.emit({ event: "deleted", by: "dapp" });
  }
}

/** Whether the answer to a request is right: {ok, detail}. */
async function check(method, params, answer) {
  if (answer.error) return { ok: false, detail: `error ${answer.error.code}: ${answer.error.message}` };
  const result = answer.result;
  const same = (a, b) => ethers.utils.getAddress(a) === ethers.utils.getAddress(b);
  if (method === "personal_sign") {
    const recovered = ethers.utils.verifyMessage(ethers.utils.arrayify(params[0]), result);
    return { ok: same(recovered, params[1]), detail: `signature recovers ${recovered}` };
  }
  if (method === "eth_signTypedData") {
    const typed = JSON.parse(params[1]);
    const types = { ...typed.types };
    delete types.EIP712Domain;
    const recovered = ethers.utils.verifyTypedData(typed.domain, types, typed.message, result);
    return { ok: same(recovered, params[0]), detail: `signature recovers ${recovered}` };
  }
  if (method === "eth_sendTransaction") {
    const tx = await new ethers.providers.JsonRpcProvider(rpcUrl).getTransaction(result);
    return { ok: !!tx && same(tx.from, params[0].from), detail: tx ? `${result} on the node, from ${tx.from}` : `${result} not on the node` };
  }
  return { ok: true, detail: JSON.stringify(result) };
}

function requestsFor(account, chainId) {
  const typed = {
    types: {
      EIP712Domain: [{ name: "name", type: "string" }, { name: "version", type: "string" }, { name: "chainId", type: "uint256" }],
      Mail: [{ name: "from", type: "address" }, { name: "to", type: "address" }, { name: "contents", type: "string" }],
    },
    primaryType: "Mail",
    domain: { name: "WC2 Peer", version: "1", chainId: Number(chainId) },
    message: { from: account, to: "0x000000000000000000000000000000000000dEaD", contents: "Hello over WalletConnect v2" },
  };
  return [
    ["personal_sign", [ethers.utils.hexlify(ethers.utils.toUtf8Bytes("Sign in to WC2 Peer")), account]],
    ["eth_signTypedData", [account, JSON.stringify(typed)]],
    ["eth_sendTransaction", [{ from: account, to: "0x000000000000000000000000000000000000dEaD", value: "0x2386f26fc10000", data: "0x" }]],
  ];
}

async function tryIt(chains) {
  const dapp = new Dapp(async (e) => {
    if (e.event === "rejected") { console.log(`rejected: ${e.error.message}`); process.exit(1); }
    if (e.event === "deleted") { console.log(`session ended by the ${e.by}`); process.exit(0); }
    if (e.event === "event") console.log(`wallet event ${JSON.stringify(e)}`);
    if (e.event !== "settled") return;
    const [, chainId, account] = e.accounts[0].split(":");
    console.log(`settled with ${e.wallet.name}: ${e.accounts.join(", ")}`);
    for (const [method, params] of requestsFor(account, chainId)) {
      console.log(`${method}: waiting for the wallet...`);
      const { ok, detail } = await check(method, params, await dapp.request(method, params));
      console.log(`${method}: ${ok ? "OK" : "FAIL"} (${detail})`);
    }
    console.log("done; Ctrl-C disconnects");
  });
  await dapp.open();
  console.log(`Pair the wallet with (scan, or the wc: deep link):\n${dapp.propose(chains)}`);
  process.on("SIGINT", () => { dapp.disconnect(); setTimeout(() => process.exit(0), 200); });
}

async function lines() {
  const out = (e) => process.stdout.write(JSON.stringify(e) + "\n");
  const dapp = new Dapp(out);
  await dapp.open();
  out({ event: "ready" });
  readline.createInterface({ input: process.stdin }).on("line", async (line) => {
    const c = JSON.parse(line);
    if (c.cmd === "propose") out({ event: "uri", uri: dapp.propose(c.chains || ["eip155:1"]) });
    else if (c.cmd === "disconnect") dapp.disconnect();
    else if (c.cmd === "request") {
      const answer = await dapp.request(c.method, c.params, c.chainId);
      out({ event: "response", method: c.method, ...answer, check: await check(c.method, c.params, answer) });
    }
  }).on("close", () => process.exit(0));
}

const args = process.argv.slice(2);
(args[0] === "--lines" ? lines() : tryIt(args.length ? args : ["eip155:1"])).catch((e) => {
  console.error(`peer: ${e.message} (is the relay up? bash stubs/start.sh)`);
  process.exit(1);
});

// Local stand-in for the WalletConnect v2 relay: a WebSocket server on 127.0.0.1 (port 8810, or
// WC2_RELAY_PORT) that carries opaque messages by topic, as the stand-in Sign SDK
// (stubs/java/com/walletconnect) and peer.js speak to it. A client sends JSON frames
//   {"method":"sub","topic":T}  {"method":"unsub","topic":T}  {"method":"pub","topic":T,"message":M}
// and receives {"method":"msg","topic":T,"message":M} for every topic it is subscribed to. A
// message goes to the topic's other subscribers; when there are none it is kept (up to 100 per
// topic, for 5 minutes) and handed to the next one that subscribes. The relay never reads M: the
// peers encrypt it with the topic's key. At start it writes run/wc2-relay.json ({url}).
const fs = require("fs");
const path = require("path");
const WebSocket = require("ws");

const host = "127.0.0.1";
const port = Number(process.env.WC2_RELAY_PORT || 8810);
const TTL = 5 * 60 * 1000;
const subscribers = new Map(); // topic -> Set of sockets
const queued = new Map(); // topic -> [{message, at}]

function deliver(ws, topic, message) {
  ws.send(JSON.stringify({ method: "msg", topic, message }));
}

function publish(from, topic, message) {
  const to = [...(subscribers.get(topic) || [])].filter((ws) => ws !== from && ws.readyState === WebSocket.OPEN);
  if (to.length) return to.forEach((ws) => deliver(ws, topic, message));
  const list = (queued.get(topic) || []).filter((q) => Date.now() - q.at < TTL).slice(-99);
  list.push({ message, at: Date.now() });
  queued.set(topic, list);
}

function subscribe(ws, topic) {
  if (!subscribers.has(topic)) subscribers.set(topic, new Set());
  subscribers.get(topic).add(ws);
  const list = queued.get(topic) || [];
  queued.delete(topic);
  list.filter((q) => Date.now() - q.at < TTL).forEach((q) => deliver(ws, topic, q.message));
}

function unsubscribe(ws, topic) {
  const set = subscribers.get(topic);
  if (set && set.delete(ws) && !set.size) subscribers.delete(topic);
}

const server = new WebSocket.Server({ host, port });
server.on("connection", (ws) => {
  const topics = new Set();
  ws.on("message", (data) => {
    let frame;
    try { frame = JSON.parse(data); } catch { return ws.send(JSON.stringify({ method: "error", message: "not JSON" })); }
    const { method, topic, message } = frame;
    if (typeof topic !== "string" || !topic) return ws.send(JSON.stringify({ method: "error", message: "no topic" }));
    if (method === "sub") { topics.add(topic); subscribe(ws, topic); }
    else if (method === "unsub") { topics.delete(topic); unsubscribe(ws, topic); }
    else if (method === "pub" && typeof message === "string") publish(ws, topic, message);
    else ws.send(JSON.stringify({ method: "error", message: `bad frame ${method}` }));
  });
  ws.on("close", () => topics.forEach((t) => unsubscribe(ws, t)));
});
server.on("listening", () => {
  const url = `ws://${host}:${port}`;
  const runDir = path.join(__dirname, "..", "run");
  fs.mkdirSync(runDir, { recursive: true });
  fs.writeFileSync(path.join(runDir, "wc2-relay.json"), JSON.stringify({ url }));
  console.log(`wc2 relay on ${url}`);
});

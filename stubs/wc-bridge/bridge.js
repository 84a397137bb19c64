// Local stand-in for a WalletConnect v1 bridge server, on 127.0.0.1:8800 (WC_BRIDGE_PORT to change).
// A WebSocket relay of frames {topic, type, payload, silent}: "sub" subscribes the socket to a topic,
// "pub" goes to the topic's subscribers, or is held until a subscriber comes; "ack" (a receiver's
// receipt) needs nothing. Payloads are encrypted by the two peers and relayed as they are.
// Writes run/wc-bridge.json ({url}) once listening.
const fs = require("fs");
const http = require("http");
const path = require("path");
const WebSocket = require("ws");

const port = Number(process.env.WC_BRIDGE_PORT || 8800);
const url = `http://127.0.0.1:${port}`;
const subscribers = new Map(); // topic -> Set of sockets
const held = new Map(); // topic -> frames waiting for a subscriber

function deliver(topic, frame) {
  const open = [...(subscribers.get(topic) || [])].filter((s) => s.readyState === WebSocket.OPEN);
  open.forEach((s) => s.send(frame));
  return open.length > 0;
}

const server = http.createServer((req, res) => {
  res.writeHead(req.url === "/hello" ? 200 : 404, { "Content-Type": "text/plain" });
  res.end(req.url === "/hello" ? "WalletConnect v1 bridge stand-in" : "");
});
const wss = new WebSocket.Server({ server });

wss.on("connection", (socket) => {
  socket.on("message", (data) => {
    let msg;
    try { msg = JSON.parse(data.toString()); } catch { return; }
    if (typeof msg.topic !== "string" || !msg.topic) return;
    if (msg.type === "sub") {
      if (!subscribers.has(msg.topic)) subscribers.set(msg.topic, new Set());
      subscribers.get(msg.topic).add(socket);
      const waiting = held.get(msg.topic) || [];
      held.delete(msg.topic);
      waiting.forEach((frame) => socket.send(frame));
    } else if (msg.type === "pub") {
      const frame = JSON.stringify({ topic: msg.topic, type: "pub", payload: msg.payload, silent: !!msg.silent });
      if (!deliver(msg.topic, frame)) {
        if (!held.has(msg.topic)) held.set(msg.topic, []);
        held.get(msg.topic).push(frame);
      }
    }
  });
  socket.on("close", () => subscribers.forEach((set) => set.delete(socket)));
});

server.listen(port, "127.0.0.1", () => {
  const runDir = path.join(__dirname, "..", "run");
  fs.mkdirSync(runDir, { recursive: true });
  fs.writeFileSync(path.join(runDir, "wc-bridge.json.tmp"), JSON.stringify({ url }));
  fs.renameSync(path.join(runDir, "wc-bridge.json.tmp"), path.join(runDir, "wc-bridge.json"));
  console.log(`wc bridge at ${url}`);
});

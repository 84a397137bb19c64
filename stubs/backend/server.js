// Local stand-in for the app's backend host, on 127.0.0.1 (port in data.json). It serves:
//   /nftwallet/api/v2/...      the wallet API (wallet-api.js), in the app's signed, encrypted format (codec.js)
//   /safeapi/wallet-safe/v1/   the safe API (safe-api.js), plain JSON {code,info,data}
//   /risklist20220816.json     the dapp risk list file
//   /ipfs/<dir>/<id>[.png]     NFT metadata (and image) for tokens that exist on the node's ERC-721
//   /dapp/<slug>/[icon.png]    a page (title + icon) for each dapp in data.json
// Needs run/local.json, written by chain/chain.js once the node is up.
const fs = require("fs");
const http = require("http");
const path = require("path");
const zlib = require("zlib");
const { ethers } = require("ethers");
const codec = require("./codec");
const walletApi = require("./wallet-api");
const safeApi = require("./safe-api");

const root = path.join(__dirname, "..");
const local = JSON.parse(fs.readFileSync(path.join(root, "run", "local.json"), "utf8"));
const values = { rpcUrl: local.rpcUrl, selfRpcUrl: local.self.rpcUrl, backendUrl: local.backendUrl, token: local.token.address, nft: local.nft.address,
  ...Object.fromEntries(local.listed.map((n) => [`rpcUrl${n.chainId}`, n.rpcUrl])) };
const data = JSON.parse(fs.readFileSync(path.join(root, "data.json"), "utf8"),
  (k, v) => (typeof v === "string" ? v.replace(/\{(\w+)\}/g, (m, name) => values[name] ?? m) : v));
const node = ({ rpcUrl, chainId }) => new ethers.providers.StaticJsonRpcProvider(rpcUrl, { chainId, name: "local" });
const provider = node(local);
// The node of each listed net that has one, by net id.
const providers = { [local.chainId]: provider, [local.self.chainId]: node(local.self),
  ...Object.fromEntries(local.listed.map((n) => [n.chainId, node(n)])) };

const ctx = { data, local, provider, providers };
const apis = [
  { prefix: "/nftwallet/api/v2/", routes: walletApi(ctx), encrypted: true },
  { prefix: "/safeapi/wallet-safe/v1/", routes: safeApi(ctx), encrypted: false },
];

// A solid-colour 32x32 PNG; the colour follows the given seed.
function png(seed) {
  const crcTable = Array.from({ length: 256 }, (_, n) => {
    for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1;
    return n >>> 0;
  });
  const crc = (buf) => { let c = ~0; for (const b of buf) c = crcTable[(c ^ b) & 0xff] ^ (c >>> 8); return ~c >>> 0; };
  const chunk = (type, body) => {
    const len = Buffer.alloc(4); len.writeUInt32BE(body.length);
    const tb = Buffer.concat([Buffer.from(type), body]);
    const c = Buffer.alloc(4); c.writeUInt32BE(crc(tb));
    return Buffer.concat([len, tb, c]);
  };
  const h = [...String(seed)].reduce((a, ch) => (a * 31 + ch.charCodeAt(0)) >>> 0, 7);
  const rgb = [64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f)];
  const size = 32;
  const row = Buffer.from([0, ...Array(size).fill(rgb).flat()]);
  const ihdr = Buffer.alloc(13); ihdr.writeUInt32BE(size, 0); ihdr.writeUInt32BE(size, 4); ihdr[8] = 8; ihdr[9] = 2;
  return Buffer.concat([Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]), chunk("IHDR", ihdr),
    chunk("IDAT", zlib.deflateSync(Buffer.concat(Array(size).fill(row)))), chunk("IEND", Buffer.alloc(0))]);
}

async function nftMetadata(dir, id) {
  if (dir !== data.nft.ipfsDir || !/^\d+$/.test(id)) return null;
  const nft = new ethers.Contract(local.nft.address, ["function ownerOf(uint256) view returns (address)"], provider);
  try { await nft.ownerOf(id); } catch { return null; } // not minted
  return {
    name: `${data.nft.name} #${id}`,
    description: `${data.nft.name} token ${id} on the local chain`,
    image: `${local.backendUrl}/ipfs/${dir}/${id}.png`,
  };
}

async function handle(req, body) {
  const url = new URL(req.url, local.backendUrl);
  const api = apis.find((a) => url.pathname.startsWith(a.prefix));
  if (api) {
    const route = api.routes[url.pathname.slice(api.prefix.length)];
    const reply = (code, msg, payload) => ({ status: 200, type: "application/json",
      body: JSON.stringify(api.encrypted ? codec.writeResponse(code, msg, payload) : { code, info: msg, data: payload }) });
    if (!route) return reply(404, "no such endpoint", null);
    let query;
    try {
      query = api.encrypted ? codec.readRequest(req.headers, body) : (body ? JSON.parse(body) : {});
    } catch (e) {
      return reply(401, e.message, null);
    }
    try {
      return reply(200, "success", await route(query));
    } catch (e) {
      return reply(500, e.message, null);
    }
  }
  let m;
  if (url.pathname === "/risklist20220816.json") return { status: 200, type: "application/json", body: JSON.stringify(data.riskList) };
  if ((m = url.pathname.match(/^\/ipfs\/([^/]+)\/(\d+)(\.png)?$/))) {
    const meta = await nftMetadata(m[1], m[2]);
    if (meta) return m[3] ? { status: 200, type: "image/png", body: png(m[2]) } : { status: 200, type: "application/json", body: JSON.stringify(meta) };
  }
  if ((m = url.pathname.match(/^\/dapp\/([^/]+)\/(icon\.png)?$/))) {
    const dapp = data.dapps.find((d) => new URL(d.url).pathname === `/dapp/${m[1]}/`);
    if (dapp && m[2]) return { status: 200, type: "image/png", body: png(dapp.name) };
    if (dapp) {
      const esc = (s) => s.replace(/[&<>"]/g, (c) => `&#${c.charCodeAt(0)};`);
      return { status: 200, type: "text/html; charset=utf-8", body: `<!doctype html><html><head><meta charset="utf-8">` +
        `<title>${esc(dapp.name)}</title><link rel="icon" href="icon.png"></head><body><h1>${esc(dapp.name)}</h1>` +
        `<p>${esc(dapp.description)}</p></body></html>` };
    }
  }
  return { status: 404, type: "text/plain", body: "not found" };
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on("data", (c) => chunks.push(c));
  req.on("end", async () => {
    let out;
    try {
      out = await handle(req, Buffer.concat(chunks).toString("utf8"));
    } catch (e) {
      out = { status: 500, type: "text/plain", body: String(e.message) };
    }
    res.writeHead(out.status, { "Content-Type": out.type });
    res.end(out.body);
  });
});

server.listen(data.ports.backend, "127.0.0.1", () => {
  fs.writeFileSync(path.join(root, "run", "backend.ready"), local.backendUrl);
  console.log(`backend at ${local.backendUrl}`);
});

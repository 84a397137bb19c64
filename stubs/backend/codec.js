// Wire format of the app's backend, server side (stand-in; the app side is
// com.android.common.network.factory.EncryptionUtil, KeyUtils and wallet.api.TokenInterceptor).
// Request: POST body = encryptMi(json, sign) with sign = KeyUtils.getSign(timestamp), headers
// `timestamp` (ms) and `sign` = MD5(sign + body). Response: {code, msg, data, timestamp} where data
// is encryptMi(JSON of the payload, getSign(timestamp)), or "" when there is no payload.
const crypto = require("crypto");

const SALTS = [0]; // KeyUtils.key: the salt table, indexed by timestamp % size

const md5 = (text) => crypto.createHash("md5").update(text, "utf8").digest("hex");

function getSign(time) {
  const t = BigInt(time);
  return md5(`${t}_${SALTS[Number(t % BigInt(SALTS.length))]}`).toUpperCase();
}

// AES/ECB/PKCS5Padding (KeyConfig) keyed by the sign's bytes, Base64 text.
function encryptMi(plain, key) {
  const cipher = crypto.createCipheriv(`aes-${key.length * 8}-ecb`, Buffer.from(key, "utf8"), null);
  return Buffer.concat([cipher.update(plain, "utf8"), cipher.final()]).toString("base64");
}

function decryptMi(text, key) {
  const decipher = crypto.createDecipheriv(`aes-${key.length * 8}-ecb`, Buffer.from(key, "utf8"), null);
  return Buffer.concat([decipher.update(Buffer.from(text, "base64")), decipher.final()]).toString("utf8");
}

// Checks the signature and returns the request's JSON object; throws on a bad request.
function readRequest(headers, body) {
  const timestamp = headers["timestamp"];
  if (!/^\d+$/.test(timestamp || "")) throw new Error("missing timestamp");
  const sign = getSign(timestamp);
  if ((headers["sign"] || "").toLowerCase() !== md5(sign + body)) throw new Error("bad sign");
  const json = body ? decryptMi(body, sign) : "";
  return json.trim() ? JSON.parse(json) : {};
}

function writeResponse(code, msg, payload) {
  const timestamp = Date.now();
  const data = payload == null ? "" : encryptMi(JSON.stringify(payload), getSign(timestamp));
  return { code, msg, data, timestamp };
}

module.exports = { md5, getSign, encryptMi, decryptMi, readRequest, writeResponse };

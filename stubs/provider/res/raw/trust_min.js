// Stand-in for the injected Ethereum provider (res/raw/trust_min.js) that the dapp browser and the
// swap tab evaluate into each page before their init script. Written for this app from what its
// code calls; the provider it replaces is served by no registry. The init script builds
//   window.ethereum = new trustwallet.Provider({address?, chainId, rpcUrl})
//   window.web3 = new trustwallet.Web3(window.ethereum)
//   trustwallet.postMessage = (json) => window._tw_.postMessage(JSON.stringify(json))
// Requests that need the wallet are posted as {id, name, object} (names and shapes that
// WebAppInterface reads); the app answers with ethereum.setAddress(a), ethereum.sendResponse(id,
// result) or ethereum.sendError(id, message). Account, chain and network ids are answered here,
// and other reads go as JSON-RPC to rpcUrl.
window.trustwallet = (function () {
  var nextId = Date.now();

  function hex(v) {
    if (typeof v === "number" || typeof v === "bigint") return "0x" + v.toString(16);
    return v;
  }

  function utf8ToHex(s) {
    if (/^0x([0-9a-fA-F]{2})*$/.test(s)) return s;
    return "0x" + Array.from(new TextEncoder().encode(s), function (b) {
      return ("0" + b.toString(16)).slice(-2);
    }).join("");
  }

  function isAddress(v) {
    return typeof v === "string" && /^0x[0-9a-fA-F]{40}$/.test(v);
  }

  function Provider(config) {
    this.chainId = "0x" + Number(config.chainId).toString(16);
    this.networkVersion = String(config.chainId);
    this.rpcUrl = config.rpcUrl;
    this.address = config.address || null;
    this.selectedAddress = this.address;
    this.callbacks = {};
    this.listeners = {};
  }

  Provider.prototype.isConnected = function () { return true; };

  Provider.prototype.on = function (event, fn) {
    (this.listeners[event] = this.listeners[event] || []).push(fn);
    return this;
  };

  Provider.prototype.removeListener = function (event, fn) {
    this.listeners[event] = (this.listeners[event] || []).filter(function (f) { return f !== fn; });
    return this;
  };

  Provider.prototype.emit = function (event, value) {
    (this.listeners[event] || []).forEach(function (fn) { fn(value); });
  };

  // EIP-1193
  Provider.prototype.request = function (args) {
    var self = this, params = args.params || [];
    switch (args.method) {
      case "eth_accounts":
      case "eth_coinbase": {
        var accounts = self.address ? [self.address] : [];
        return Promise.resolve(args.method === "eth_accounts" ? accounts : accounts[0] || null);
      }
      case "eth_chainId": return Promise.resolve(self.chainId);
      case "net_version": return Promise.resolve(self.networkVersion);
      case "eth_requestAccounts": return self.post("requestAccounts", {});
      case "personal_sign": return self.post("signPersonalMessage", { data: utf8ToHex(params[0]) });
      case "eth_sign": return self.post("signMessage", { data: utf8ToHex(params[1]) });
      case "eth_signTypedData":
      case "eth_signTypedData_v3":
      case "eth_signTypedData_v4": {
        var typed = isAddress(params[0]) ? params[1] : params[0];
        var raw = typeof typed === "string" ? typed : JSON.stringify(typed);
        return self.post("signTypedMessage", { data: utf8ToHex(raw), raw: raw });
      }
      case "eth_sendTransaction": {
        var tx = params[0] || {}, out = {};
        ["from", "to", "value", "gas", "gasPrice", "nonce", "data"].forEach(function (k) {
          var v = k === "gas" ? tx.gas || tx.gasLimit : k === "data" ? tx.data || tx.input : tx[k];
          if (v !== undefined && v !== null) out[k] = hex(v);
        });
        return self.post("signTransaction", out);
      }
      case "wallet_switchEthereumChain": return self.post("switchEthereumChain", { chainId: hex(params[0].chainId) });
      case "wallet_addEthereumChain": return self.post("addEthereumChain", params[0] || {});
      case "wallet_watchAsset": return self.post("watchAsset", params || {});
      case "personal_ecRecover": return self.post("ecRecover", { message: params[0], signature: params[1] });
      default: return self.rpc(args.method, params);
    }
  };

  // Posts a request to the app and waits for its answer under the request's id.
  Provider.prototype.post = function (name, object) {
    var self = this, id = nextId++;
    return new Promise(function (resolve, reject) {
      self.callbacks[id] = { resolve: resolve, reject: reject };
      trustwallet.postMessage({ id: id, name: name, object: object });
    });
  };

  Provider.prototype.rpc = function (method, params) {
    return fetch(this.rpcUrl, {
      method: "POST",
      headers: { "Content-Type": "application/json" },
      body: JSON.stringify({ jsonrpc: "2.0", id: nextId++, method: method, params: params }),
    }).then(function (r) { return r.json(); }).then(function (json) {
      if (json.error) throw json.error;
      return json.result;
    });
  };

  Provider.prototype.setAddress = function (address) {
    this.address = address;
    this.selectedAddress = address;
    this.emit("accountsChanged", [address]);
  };

  Provider.prototype.sendResponse = function (id, result) {
    var cb = this.callbacks[id];
    if (!cb) return;
    delete this.callbacks[id];
    cb.resolve(result);
  };

  Provider.prototype.sendError = function (id, message) {
    var cb = this.callbacks[id];
    if (!cb) return;
    delete this.callbacks[id];
    var error = new Error(message);
    error.code = 4001; // the user or the wallet refused the request
    cb.reject(error);
  };

  // Older page code: enable(), send(method, params), send(payload, callback), sendAsync(payload, callback).
  Provider.prototype.enable = function () {
    return this.request({ method: "eth_requestAccounts" });
  };

  Provider.prototype.sendAsync = function (payload, callback) {
    this.request(payload).then(function (result) {
      callback(null, { jsonrpc: "2.0", id: payload.id, result: result });
    }, function (error) { callback(error, null); });
  };

  Provider.prototype.send = function (methodOrPayload, paramsOrCallback) {
    if (typeof methodOrPayload === "string") {
      return this.request({ method: methodOrPayload, params: paramsOrCallback });
    }
    return this.sendAsync(methodOrPayload, paramsOrCallback);
  };

  // The legacy window.web3 object: pages reach the provider through it.
  function Web3(provider) {
    this.currentProvider = provider;
  }

  return {
    Provider: Provider,
    Web3: Web3,
    postMessage: function () { throw new Error("trustwallet.postMessage is set by the app"); },
  };
})();

// Local stand-in for the EVM chain the app talks to: a real Ethereum node (ganache, from npm) on
// 127.0.0.1, with funded accounts from a fixed mnemonic and EIP-1559 on. At start it deploys, from
// the contract build artifacts that npm packages ship, an ERC-20 test token, an ERC-721 with
// tokenURI and the Safe 1.3.0 singleton (GnosisSafeL2), proxy factory and compatibility fallback
// handler, then writes chain id, URLs, accounts and addresses to run/local.json. A second node on
// the next port (data.json "legacyChain": a chain id no listed net has, before EIP-1559) is a
// network a user adds by hand, with legacy gas. A third on the port after (data.json "selfChain":
// one of the product's own nets, whose NFTs the app asks the backend for) gets the same token and
// ERC-721 at the same addresses and its own balances; the backend lists it beside the first. One
// more node on each following port for the other nets that the app builds in (data.json
// "listedChains": before EIP-1559 like the second, funded accounts only), listed by the backend too.
const fs = require("fs");
const path = require("path");
// ganache 7.9.2 bases a chain of id 42 on Kovan, which the Common it bundles no longer has, and fails
// to start it; its list of known chain ids (in the bundle's chunk 1) loses 42, so that chain is a
// custom one like the others.
const chunk = require(path.join(path.dirname(require.resolve("ganache")), "1.js")).modules;
const known = Object.keys(chunk).find((id) => String(chunk[id]).includes("KNOWN_CHAINIDS=new Set"));
const makeKnown = chunk[known];
chunk[known] = function (module, exports) { makeKnown.apply(this, arguments); exports.KNOWN_CHAINIDS.delete(42); };
const ganache = require("ganache");
const { ethers } = require("ethers");

const root = path.join(__dirname, "..");
const data = JSON.parse(fs.readFileSync(path.join(root, "data.json"), "utf8"));
const runDir = path.join(root, "run");

const oz = (name) => require(`@openzeppelin/contracts/build/contracts/${name}.json`);
const safe = (file, name) => require(`@gnosis.pm/safe-contracts/build/artifacts/contracts/${file}.sol/${name}.json`);

async function deploy(signer, artifact, ...args) {
  const contract = await new ethers.ContractFactory(artifact.abi, artifact.bytecode, signer).deploy(...args);
  await contract.deployed();
  return contract;
}

const host = "127.0.0.1";
const backendUrl = `http://${host}:${data.ports.backend}`;
const baseURI = `${backendUrl}/ipfs/${data.nft.ipfsDir}/`;

// A node of the given chain on the chain port + offset, with the accounts of data.chain.
async function node(offset, { chainId, hardfork, balanceEth = data.chain.balanceEth }) {
  const { mnemonic, accounts } = data.chain;
  const server = ganache.server({
    chain: { chainId, networkId: chainId, ...(hardfork && { hardfork }) },
    wallet: { mnemonic, totalAccounts: accounts, defaultBalance: balanceEth },
    logging: { quiet: true },
  });
  await server.listen(data.ports.chain + offset, host);
  return server;
}

// The test token and the ERC-721, minted to the accounts; the same calls give the same addresses on each node.
async function deployTokens(signer, addresses) {
  const t = data.token;
  const token = await deploy(signer, oz("ERC20PresetMinterPauser"), t.name, t.symbol);
  const amount = ethers.utils.parseUnits(t.mintPerAccount, t.decimals);
  for (const a of addresses) await (await token.mint(a, amount)).wait();

  const n = data.nft;
  const nft = await deploy(signer, oz("ERC721PresetMinterPauserAutoId"), n.name, n.symbol, baseURI);
  for (let i = 0; i < n.mintPerAccount.length; i++) {
    for (let k = 0; k < n.mintPerAccount[i]; k++) await (await nft.mint(addresses[i])).wait();
  }
  return { token, nft };
}

async function main() {
  const { chainId, mnemonic } = data.chain;
  const rpcUrl = `http://${host}:${data.ports.chain}`;

  const server = await node(0, data.chain);
  await node(1, data.legacyChain);
  const self = await node(2, data.selfChain);
  const { chainIds, ...listedChain } = data.listedChains;
  for (const [i, chainId] of chainIds.entries()) await node(3 + i, { ...listedChain, chainId });

  const provider = new ethers.providers.Web3Provider(server.provider);
  const initial = server.provider.getInitialAccounts();
  const addresses = Object.keys(initial).map((a) => ethers.utils.getAddress(a));
  const signer = provider.getSigner(addresses[0]);

  const { token, nft } = await deployTokens(signer, addresses);
  await deployTokens(new ethers.providers.Web3Provider(self.provider).getSigner(addresses[0]), addresses);
  const t = data.token, n = data.nft;

  const singleton = await deploy(signer, safe("GnosisSafeL2", "GnosisSafeL2"));
  const factory = await deploy(signer, safe("proxies/GnosisSafeProxyFactory", "GnosisSafeProxyFactory"));
  const handler = await deploy(signer, safe("handler/CompatibilityFallbackHandler", "CompatibilityFallbackHandler"));

  const local = {
    chainId,
    rpcUrl,
    backendUrl,
    walletApiUrl: `${backendUrl}/nftwallet/api/v2/`,
    safeApiUrl: `${backendUrl}/safeapi/wallet-safe/v1/`,
    mnemonic,
    accounts: addresses.map((address) => ({
      address,
      privateKey: ethers.utils.hexlify(initial[address.toLowerCase()].secretKey),
    })),
    token: { address: token.address, name: t.name, symbol: t.symbol, decimals: t.decimals },
    nft: { address: nft.address, name: n.name, symbol: n.symbol, baseURI },
    safe: { singleton: singleton.address, proxyFactory: factory.address, fallbackHandler: handler.address },
    legacy: { chainId: data.legacyChain.chainId, rpcUrl: `http://${host}:${data.ports.chain + 1}` },
    self: { chainId: data.selfChain.chainId, rpcUrl: `http://${host}:${data.ports.chain + 2}` },
    listed: chainIds.map((id, i) => ({ chainId: id, rpcUrl: `http://${host}:${data.ports.chain + 3 + i}` })),
  };
  fs.mkdirSync(runDir, { recursive: true });
  const tmp = path.join(runDir, "local.json.tmp");
  fs.writeFileSync(tmp, JSON.stringify(local, null, 2));
  fs.renameSync(tmp, path.join(runDir, "local.json"));
  console.log(`chain ${chainId} at ${rpcUrl}; token ${token.address}, nft ${nft.address}, safe ${singleton.address}`);
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});

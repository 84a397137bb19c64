/*
 * Stand-in for btcapi.Btcapi, the gomobile binding of the wallet's Go BTC SDK, which no registry
 * serves: the static members the app calls, protobuf bytes in and out (com.evmerel.bean). Keys,
 * WIF, BIP44 (P2PKH) / BIP49 (P2SH-P2WPKH) / BIP84 addresses and transaction signing hand on to
 * bitcoinj. Chain data (balance, UTXOs, fee rate, history, details, broadcast) comes over HTTP from
 * an Esplora-style API: blockstream.info unless the system property "btc.api.host" (e.g.
 * http://127.0.0.1:8700, the stand-in in stubs/btc) moves it to another host, path kept.
 * Codes: SUCCESS; ADDRESS_INVALID / PRIVATE_INVALID for bad input; NET_ERR when the host fails or
 * refuses a broadcast; JSON_ERR for an unreadable answer; DEFAULT when the funds do not cover
 * amount + fee.
 */
package btcapi;

import com.evmerel.bean.AddressAvailableReq;
import com.evmerel.bean.AddressAvailableResp;
import com.evmerel.bean.BalanceReq;
import com.evmerel.bean.BalanceResp;
import com.evmerel.bean.BizCode;
import com.evmerel.bean.ByteToWifReq;
import com.evmerel.bean.ByteToWifResp;
import com.evmerel.bean.GasFeeReq;
import com.evmerel.bean.GasFeeResp;
import com.evmerel.bean.ImportWalletReq;
import com.evmerel.bean.ImportWalletResp;
import com.evmerel.bean.NetParams;
import com.evmerel.bean.TransactionAddress;
import com.evmerel.bean.TransactionDetailsReq;
import com.evmerel.bean.TransactionDetailsResp;
import com.evmerel.bean.TransactionInfo;
import com.evmerel.bean.TransactionListReq;
import com.evmerel.bean.TransactionListResp;
import com.evmerel.bean.TransactionReq;
import com.evmerel.bean.TransactionResp;
import com.evmerel.bean.WalletData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.bitcoinj.core.Address;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.DumpedPrivateKey;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.SegwitAddress;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.core.TransactionWitness;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.params.TestNet3Params;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bouncycastle.util.encoders.Hex;

/**
 * Each method that takes request bytes parses them as protobuf and then either derives keys and
 * addresses through bitcoinj or fetches JSON over the one shared OkHttp client. It catches any
 * exception and returns a response carrying a BizCode, so a failure comes back as a code rather
 * than a throw. Every HTTP path is built by url, which starts from the network's blockstream.info
 * base and takes the scheme, host and port of the system property when that parses. call then adds
 * the X-Api-Key header once setApiKey has stored a non-empty key, and turns a non-2xx answer into
 * an IOException, which codeOf maps to NET_ERR.
 */
public final class Btcapi {

    public static final String HOST_PROPERTY = "btc.api.host";
    private static final long DUST = 546;
    /** Transactions an Esplora host returns per history page. */
    private static final int PAGE = 25;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static volatile String apiKey = "";

    private Btcapi() {
    }

    /** Which network this build targets, as a NetParams number: 0 main net. */
    public static long getBTCTestNet() {
        return NetParams.MainNetParams_VALUE;
    }

    public static void setApiKey(String key) {
        apiKey = key == null ? "" : key;
    }

    // ---- keys and addresses

    public static byte[] importWallet(byte[] reqBytes) {
        ImportWalletResp.Builder resp = ImportWalletResp.newBuilder();
        try {
            ImportWalletReq req = ImportWalletReq.parseFrom(reqBytes);
            NetworkParameters params = params(req.getNet());
            if (req.getType() == ImportWalletReq.Type.Private) {
                ECKey key = DumpedPrivateKey.fromBase58(params, req.getPrivate().trim()).getKey();
                resp.setBip44(walletData(params, key, Script.ScriptType.P2PKH))
                        .setBip49(walletData(params, key, null))
                        .setBip84(walletData(params, key, Script.ScriptType.P2WPKH));
            } else {
                List<String> words = Arrays.asList(req.getMnemonic().trim().split("\\s+"));
                MnemonicCode.INSTANCE.check(words);
                DeterministicKey master = HDKeyDerivation.createMasterPrivateKey(MnemonicCode.toSeed(words, ""));
                int coin = params == MainNetParams.get() ? 0 : 1;
                resp.setBip44(walletData(params, derive(master, 44, coin), Script.ScriptType.P2PKH))
                        .setBip49(walletData(params, derive(master, 49, coin), null))
                        .setBip84(walletData(params, derive(master, 84, coin), Script.ScriptType.P2WPKH));
            }
            resp.setCode(BizCode.SUCCESS);
        } catch (Exception e) {
            resp.clear().setCode(BizCode.PRIVATE_INVALID);
        }
        return resp.build().toByteArray();
    }

    public static byte[] byteToWif(byte[] reqBytes) {
        ByteToWifResp.Builder resp = ByteToWifResp.newBuilder();
        try {
            ByteToWifReq req = ByteToWifReq.parseFrom(reqBytes);
            ECKey key = ECKey.fromPrivate(req.getPrivate().toByteArray(), true);
            resp.setPrivateStr(key.getPrivateKeyAsWiF(params(req.getNet()))).setCode(BizCode.SUCCESS);
        } catch (Exception e) {
            resp.setCode(BizCode.PRIVATE_INVALID);
        }
        return resp.build().toByteArray();
    }

    /** The 32-byte key of a WIF for this build's network, or null when it is not one. */
    public static byte[] wiFtoByte(String wif) {
        try {
            NetParams net = NetParams.forNumber((int) getBTCTestNet());
            return DumpedPrivateKey.fromBase58(params(net), wif.trim()).getKey().getPrivKeyBytes();
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] addressAvailable(byte[] reqBytes) {
        BizCode code;
        try {
            AddressAvailableReq req = AddressAvailableReq.parseFrom(reqBytes);
            Address.fromString(params(req.getNet()), req.getAddress().trim());
            code = BizCode.SUCCESS;
        } catch (Exception e) {
            code = BizCode.ADDRESS_INVALID;
        }
        return AddressAvailableResp.newBuilder().setCode(code).build().toByteArray();
    }

    // ---- chain data

    public static byte[] getBalance(byte[] reqBytes) {
        BalanceResp.Builder resp = BalanceResp.newBuilder();
        try {
            BalanceReq req = BalanceReq.parseFrom(reqBytes);
            NetworkParameters params = params(req.getNet());
            Address address = Address.fromString(params, req.getAddress().trim());
            JsonObject info = get(params, "address/" + address).getAsJsonObject();
            long sats = 0;
            for (String part : new String[] {"chain_stats", "mempool_stats"}) {
                JsonObject stats = info.getAsJsonObject(part);
                sats += stats.get("funded_txo_sum").getAsLong() - stats.get("spent_txo_sum").getAsLong();
            }
            resp.setBalance(Coin.valueOf(sats).toPlainString()).setCode(BizCode.SUCCESS);
        } catch (Exception e) {
            resp.clear().setCode(codeOf(e));
        }
        return resp.build().toByteArray();
    }

    /** The fee rate in satoshi per kB, from the host's estimate for confirmation within 6 blocks. */
    public static byte[] getGasFee(byte[] reqBytes) {
        GasFeeResp.Builder resp = GasFeeResp.newBuilder();
        try {
            GasFeeReq req = GasFeeReq.parseFrom(reqBytes);
            JsonObject estimates = get(params(req.getNet()), "fee-estimates").getAsJsonObject();
            JsonElement perVbyte = estimates.get("6");
            if (perVbyte == null) {
                perVbyte = estimates.entrySet().iterator().next().getValue();
            }
            resp.setFee(Math.round(perVbyte.getAsDouble() * 1000)).setCode(BizCode.SUCCESS);
        } catch (Exception e) {
            resp.clear().setCode(codeOf(e));
        }
        return resp.build().toByteArray();
    }

    /**
     * One page of the address's transactions, newest first: the first page without lastTxId, then
     * the ones after lastTxId.
     */
    public static byte[] getTransactionList(byte[] reqBytes) {
        TransactionListResp.Builder resp = TransactionListResp.newBuilder();
        try {
            TransactionListReq req = TransactionListReq.parseFrom(reqBytes);
            NetworkParameters params = params(req.getNet());
            Address address = Address.fromString(params, req.getAddress().trim());
            String path = "address/" + address + "/txs"
                    + (req.getLastTxId().isEmpty() ? "" : "/chain/" + req.getLastTxId());
            JsonArray txs = get(params, path).getAsJsonArray();
            int limit = req.getLimit() > 0 ? (int) req.getLimit() : PAGE;
            for (int i = 0; i < txs.size() && i < limit; i++) {
                resp.addData(info(txs.get(i).getAsJsonObject(), address.toString()));
            }
            resp.setIsMore(txs.size() > limit || txs.size() >= PAGE).setCode(BizCode.SUCCESS);
        } catch (Exception e) {
            resp.clear().setCode(codeOf(e));
        }
        return resp.build().toByteArray();
    }

    public static byte[] getTransactionDetails(byte[] reqBytes) {
        TransactionDetailsResp.Builder resp = TransactionDetailsResp.newBuilder();
        try {
            TransactionDetailsReq req = TransactionDetailsReq.parseFrom(reqBytes);
            NetworkParameters params = params(req.getNet());
            String txId = Sha256Hash.wrap(req.getTxId().trim()).toString();
            resp.setData(info(get(params, "tx/" + txId).getAsJsonObject(), req.getAddress().trim()))
                    .setCode(BizCode.SUCCESS);
        } catch (Exception e) {
            resp.clear().setCode(codeOf(e));
        }
        return resp.build().toByteArray();
    }

    /**
     * Sends amount satoshi from fromAddress (P2PKH, P2SH-P2WPKH or P2WPKH of the WIF's key) to
     * toAddress: spends the largest UTXOs first, pays feePerKb per 1000 vbytes, returns the change to
     * fromAddress (dropped into the fee below the dust limit), signs and broadcasts.
     */
    public static byte[] transaction(byte[] reqBytes) {
        TransactionResp.Builder resp = TransactionResp.newBuilder();
        try {
            TransactionReq req = TransactionReq.parseFrom(reqBytes);
            NetworkParameters params = params(req.getNet());
            ECKey key;
            Address from;
            Address to;
            try {
                key = DumpedPrivateKey.fromBase58(params, req.getPrivateStr().trim()).getKey();
            } catch (Exception e) {
                return resp.setCode(BizCode.PRIVATE_INVALID).build().toByteArray();
            }
            try {
                from = Address.fromString(params, req.getFromAddress().trim());
                to = Address.fromString(params, req.getToAddress().trim());
            } catch (Exception e) {
                return resp.setCode(BizCode.ADDRESS_INVALID).build().toByteArray();
            }
            Script.ScriptType type = from.getOutputScriptType();
            if (!from.equals(address(params, key, type == Script.ScriptType.P2SH ? null : type))) {
                return resp.setCode(BizCode.PRIVATE_INVALID).build().toByteArray();
            }
            long amount = req.getAmount();
            if (amount <= 0) {
                return resp.setCode(BizCode.DEFAULT).build().toByteArray();
            }
            List<JsonObject> utxos = new ArrayList<>();
            for (JsonElement e : get(params, "address/" + from + "/utxo").getAsJsonArray()) {
                utxos.add(e.getAsJsonObject());
            }
            utxos.sort((a, b) -> Long.compare(b.get("value").getAsLong(), a.get("value").getAsLong()));
            Transaction tx = null;
            for (int n = 1; n <= utxos.size() && tx == null; n++) {
                List<JsonObject> inputs = utxos.subList(0, n);
                long total = 0;
                for (JsonObject u : inputs) {
                    total += u.get("value").getAsLong();
                }
                if (total < amount) {
                    continue;
                }
                // The fee follows the signed size with a change output, then without one.
                long change = total - amount
                        - fee(build(params, key, type, inputs, to, amount, from, total - amount), req.getFeePerKb());
                if (change >= DUST) {
                    tx = build(params, key, type, inputs, to, amount, from, change);
                } else if (total - amount >= fee(build(params, key, type, inputs, to, amount, from, 0), req.getFeePerKb())) {
                    tx = build(params, key, type, inputs, to, amount, from, 0);
                }
            }
            if (tx == null) {
                return resp.setCode(BizCode.DEFAULT).build().toByteArray();
            }
            String txId = post(params, "tx", Hex.toHexString(tx.bitcoinSerialize())).trim();
            resp.setTxID(txId.isEmpty() ? tx.getTxId().toString() : txId).setCode(BizCode.SUCCESS);
        } catch (Exception e) {
            resp.clear().setCode(codeOf(e));
        }
        return resp.build().toByteArray();
    }

    // ---- helpers

    private static NetworkParameters params(NetParams net) {
        return net == NetParams.TestNet3Params ? TestNet3Params.get() : MainNetParams.get();
    }

    private static DeterministicKey derive(DeterministicKey master, int purpose, int coin) {
        DeterministicKey key = master;
        for (ChildNumber child : new ChildNumber[] {new ChildNumber(purpose, true), new ChildNumber(coin, true),
                ChildNumber.ZERO_HARDENED, ChildNumber.ZERO, ChildNumber.ZERO}) {
            key = HDKeyDerivation.deriveChildKey(key, child);
        }
        return key;
    }

    /** type null stands for P2SH-wrapped P2WPKH (BIP49). */
    private static Address address(NetworkParameters params, ECKey key, Script.ScriptType type) {
        if (type == null) {
            return LegacyAddress.fromScriptHash(params,
                    Utils.sha256hash160(ScriptBuilder.createP2WPKHOutputScript(key).getProgram()));
        }
        return type == Script.ScriptType.P2WPKH ? SegwitAddress.fromKey(params, key) : LegacyAddress.fromKey(params, key);
    }

    private static WalletData walletData(NetworkParameters params, ECKey key, Script.ScriptType type) {
        ECKey priv = ECKey.fromPrivate(key.getPrivKey(), true);
        return WalletData.newBuilder()
                .setAddress(address(params, priv, type).toString())
                .setPrivate(priv.getPrivateKeyAsWiF(params))
                .setPublic(priv.getPublicKeyAsHex())
                .setPrivateBin(ByteString.copyFrom(priv.getPrivKeyBytes()))
                .build();
    }

    private static Transaction build(NetworkParameters params, ECKey key, Script.ScriptType type, List<JsonObject> utxos,
            Address to, long amount, Address change, long changeAmount) {
        Transaction tx = new Transaction(params);
        tx.addOutput(Coin.valueOf(amount), to);
        if (changeAmount > 0) {
            tx.addOutput(Coin.valueOf(changeAmount), change);
        }
        for (JsonObject u : utxos) {
            TransactionOutPoint outPoint = new TransactionOutPoint(params, u.get("vout").getAsLong(),
                    Sha256Hash.wrap(u.get("txid").getAsString()));
            tx.addInput(new TransactionInput(params, tx, new byte[0], outPoint, Coin.valueOf(u.get("value").getAsLong())));
        }
        // All inputs and outputs are in place before any signature: each one covers them all.
        for (int i = 0; i < utxos.size(); i++) {
            TransactionInput input = tx.getInput(i);
            if (type == Script.ScriptType.P2PKH) {
                TransactionSignature sig = tx.calculateSignature(i, key, ScriptBuilder.createP2PKHOutputScript(key),
                        Transaction.SigHash.ALL, false);
                input.setScriptSig(ScriptBuilder.createInputScript(sig, key));
            } else {
                TransactionSignature sig = tx.calculateWitnessSignature(i, key, ScriptBuilder.createP2PKHOutputScript(key),
                        input.getValue(), Transaction.SigHash.ALL, false);
                input.setWitness(TransactionWitness.redeemP2WPKH(sig, key));
                if (type == Script.ScriptType.P2SH) {
                    input.setScriptSig(new ScriptBuilder().data(ScriptBuilder.createP2WPKHOutputScript(key).getProgram()).build());
                }
            }
        }
        return tx;
    }

    private static long fee(Transaction tx, long feePerKb) {
        return (tx.getVsize() * feePerKb + 999) / 1000;
    }

    /** The satoshi that left or reached address, with every input and output. */
    private static TransactionInfo info(JsonObject tx, String address) {
        TransactionInfo.Builder info = TransactionInfo.newBuilder().setTxId(tx.get("txid").getAsString());
        long in = 0;
        long out = 0;
        String firstFrom = "";
        String firstOther = "";
        for (JsonElement e : tx.getAsJsonArray("vin")) {
            JsonElement prevout = e.getAsJsonObject().get("prevout");
            if (prevout == null || prevout.isJsonNull()) {
                continue; // a coinbase input
            }
            String a = str(prevout.getAsJsonObject(), "scriptpubkey_address");
            long value = prevout.getAsJsonObject().get("value").getAsLong();
            info.addFo(TransactionAddress.newBuilder().setAddress(a).setAmount(value));
            firstFrom = firstFrom.isEmpty() ? a : firstFrom;
            in += address.equals(a) ? value : 0;
        }
        for (JsonElement e : tx.getAsJsonArray("vout")) {
            String a = str(e.getAsJsonObject(), "scriptpubkey_address");
            long value = e.getAsJsonObject().get("value").getAsLong();
            info.addTo(TransactionAddress.newBuilder().setAddress(a).setAmount(value));
            out += address.equals(a) ? value : 0;
            firstOther = firstOther.isEmpty() && !address.equals(a) ? a : firstOther;
        }
        long fee = tx.has("fee") ? tx.get("fee").getAsLong() : 0;
        if (in > 0) {
            info.setStatus(TransactionInfo.Status.TRANSFER_OUT).setFoAddress(address)
                    .setToAddress(firstOther.isEmpty() ? address : firstOther)
                    .setAmount(String.valueOf(Math.max(in - out - fee, 0)));
        } else {
            info.setStatus(TransactionInfo.Status.TRANSFER_IN).setFoAddress(firstFrom).setToAddress(address)
                    .setAmount(String.valueOf(out));
        }
        JsonObject status = tx.getAsJsonObject("status");
        boolean confirmed = status != null && status.get("confirmed").getAsBoolean();
        info.setFee(fee).setBlockStatus(confirmed ? TransactionInfo.BlockStatus.YES : TransactionInfo.BlockStatus.NO);
        if (confirmed && status.has("block_time")) {
            info.setTime(status.get("block_time").getAsLong());
        }
        return info.build();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BizCode codeOf(Exception e) {
        if (e instanceof IOException && !(e instanceof com.google.protobuf.InvalidProtocolBufferException)) {
            return BizCode.NET_ERR;
        }
        if (e instanceof org.bitcoinj.core.AddressFormatException) {
            return BizCode.ADDRESS_INVALID;
        }
        return BizCode.JSON_ERR;
    }

    private static HttpUrl url(NetworkParameters params, String path) {
        HttpUrl url = HttpUrl.get(params == MainNetParams.get()
                ? "https://blockstream.info/api/" : "https://blockstream.info/testnet/api/");
        String host = System.getProperty(HOST_PROPERTY);
        HttpUrl to = host == null ? null : HttpUrl.parse(host);
        if (to != null) {
            url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        return url.newBuilder().addPathSegments(path).build();
    }

    private static JsonElement get(NetworkParameters params, String path) throws IOException {
        return JsonParser.parseString(call(new Request.Builder().url(url(params, path)).get()));
    }

    private static String post(NetworkParameters params, String path, String body) throws IOException {
        return call(new Request.Builder().url(url(params, path))
                .post(RequestBody.create(body, MediaType.get("text/plain"))));
    }

    private static String call(Request.Builder request) throws IOException {
        if (!apiKey.isEmpty()) {
            request.header("X-Api-Key", apiKey);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + ": " + text);
            }
            return text;
        }
    }
}

#!/usr/bin/env bash
# Starts (or stops) the local stand-ins for the app's outside servers, bound to 127.0.0.1:
#   chain node (ganache)  http://127.0.0.1:8545   chain/chain.js (and :8546, a chain before EIP-1559;
#                                                 :8547, the product's own net 1888; :8548-:8552,
#                                                 the other built-in nets 56, 4, 42, 97, 2888)
#   app backend           http://127.0.0.1:8600   backend/server.js
#   TRON node (TronGrid)  http://127.0.0.1:8090   tron/server.js
#   WalletConnect v2 relay ws://127.0.0.1:8810    wc2-relay/relay.js
#   WalletConnect v1 bridge http://127.0.0.1:8800  wc-bridge/bridge.js
#   Bitcoin (Esplora API) http://127.0.0.1:8700   btc/server.js
# Usage: stubs/start.sh [start|stop]. start installs the npm packages if needed (npm ci), starts
# them in the background, waits until they are ready and leaves run/local.json (chain id, URLs,
# funded accounts, deployed addresses) run/tron.json (TRON accounts)
# and run/btc.json (BTC addresses and WIFs). Logs and pid files are in run/.
set -euo pipefail
cd "$(dirname "$0")"
RUN=run

stop() {
  for name in btc wc-bridge wc2-relay tron backend chain; do
    if [ -f "$RUN/$name.pid" ]; then
      pid=$(cat "$RUN/$name.pid")
      kill "$pid" 2>/dev/null || true
      for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
      rm -f "$RUN/$name.pid"
    fi
  done
  rm -f "$RUN/local.json" "$RUN/backend.ready" "$RUN/tron.json" "$RUN/wc2-relay.json" "$RUN/wc-bridge.json" "$RUN/btc.json"
}

wait_for() { # file, seconds, pid
  for _ in $(seq $(($2 * 10))); do
    [ -f "$1" ] && return 0
    kill -0 "$3" 2>/dev/null || break
    sleep 0.1
  done
  echo "stubs: $1 did not appear; see $RUN/*.log" >&2
  stop
  exit 1
}

start() {
  stop
  mkdir -p "$RUN"
  if [ ! -f node_modules/.package-lock.json ] || [ package-lock.json -nt node_modules/.package-lock.json ]; then
    npm ci --no-audit --no-fund --loglevel=error
  fi
  node chain/chain.js >"$RUN/chain.log" 2>&1 &
  echo $! >"$RUN/chain.pid"
  wait_for "$RUN/local.json" 120 "$(cat "$RUN/chain.pid")"
  node backend/server.js >"$RUN/backend.log" 2>&1 &
  echo $! >"$RUN/backend.pid"
  wait_for "$RUN/backend.ready" 30 "$(cat "$RUN/backend.pid")"
  node tron/server.js >"$RUN/tron.log" 2>&1 &
  echo $! >"$RUN/tron.pid"
  wait_for "$RUN/tron.json" 30 "$(cat "$RUN/tron.pid")"
  node wc2-relay/relay.js >"$RUN/wc2-relay.log" 2>&1 &
  echo $! >"$RUN/wc2-relay.pid"
  wait_for "$RUN/wc2-relay.json" 30 "$(cat "$RUN/wc2-relay.pid")"
  node wc-bridge/bridge.js >"$RUN/wc-bridge.log" 2>&1 &
  echo $! >"$RUN/wc-bridge.pid"
  wait_for "$RUN/wc-bridge.json" 30 "$(cat "$RUN/wc-bridge.pid")"
  node btc/server.js >"$RUN/btc.log" 2>&1 &
  echo $! >"$RUN/btc.pid"
  wait_for "$RUN/btc.json" 30 "$(cat "$RUN/btc.pid")"
  echo "stubs: chain http://127.0.0.1:8545, backend http://127.0.0.1:8600, tron http://127.0.0.1:8090, wc2 relay ws://127.0.0.1:8810, wc bridge http://127.0.0.1:8800, btc http://127.0.0.1:8700 (settings in stubs/$RUN/local.json, tron.json, btc.json)"
}

case "${1:-start}" in
  start) start ;;
  stop) stop ;;
  *) echo "usage: $0 [start|stop]" >&2; exit 2 ;;
esac

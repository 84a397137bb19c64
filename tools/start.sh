#!/usr/bin/env bash
# The program's start (the README's start command): starts the local stand-ins of the outside
# servers (stubs/start.sh) unless they already run, launches the launcher activity under
# Robolectric with the real WalletApplication (src/test/java/com/telnovia/wallet/ProgramStart.kt),
# prints which screen is showing, saves a screenshot of it and stops the stand-ins it started.
# Usage: tools/start.sh [--wallet] [--pwd 123456] [--password 123456] [--png FILE]
#   --wallet        start with a stored wallet (the first funded account of the chain stand-in)
#   --pwd P         with P set as the device password (the app then asks for it)
#   --password P    type P at the device-password prompt
#   --png FILE      where the screenshot goes (target/start.png)
set -euo pipefail
cd "$(dirname "$0")/.."
props=(-Dstart.png=target/start.png)
while [ $# -gt 0 ]; do
  case "$1" in
    --wallet) props+=(-Dstart.wallet=true) ;;
    --pwd) props+=("-Dstart.pwd=$2"); shift ;;
    --password) props+=("-Dstart.password=$2"); shift ;;
    --png) props+=("-Dstart.png=$2"); shift ;;
    *) sed -n '2,11p' "$0" >&2; exit 2 ;;
  esac
  shift
done
if ! { [ -f stubs/run/backend.pid ] && kill -0 "$(cat stubs/run/backend.pid)" 2>/dev/null; }; then
  bash stubs/start.sh start
  trap 'bash stubs/start.sh stop' EXIT
fi
mkdir -p target
if mvn -B -ntp test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false -DskipFreshProgram=true \
    "${props[@]}" >target/start.log 2>&1; then
  grep -E '^(Screen|Screenshot): ' target/start.log
else
  tail -n 60 target/start.log >&2
  echo "start failed; the whole log is in target/start.log" >&2
  exit 1
fi

#!/usr/bin/env bash
# Builds the app and runs its tests (the README's test command), with the local stand-ins of the
# outside servers (stubs/start.sh) running for the length of the run.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/start.sh start
trap 'bash stubs/start.sh stop' EXIT
mvn -B -ntp test "$@"

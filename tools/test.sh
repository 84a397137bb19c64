#!/usr/bin/env bash
# Builds the app and runs its tests (the README's test command).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp test "$@"

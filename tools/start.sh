#!/bin/bash
# Starts the app: builds what it needs, starts the backend stand-in (stubs/server) and the app under Robolectric
# (SDApp from the manifest, then MainActivity with the optional deep link as the launch intent's data), lets it
# settle, saves the screen as a PNG and prints its visible text.
#   tools/start.sh [deep-link] [png-path]     e.g. tools/start.sh app://open/cart /tmp/cart.png
set -e
cd "$(dirname "$0")/.."
link="${1:-}"
mkdir -p target
png="$(realpath -m "${2:-target/screen.png}")"
# Maven runs one at a time on this tree (target/ is shared).
lock=()
command -v flock >/dev/null && lock=(flock /tmp/mvn.lock)
"${lock[@]}" mvn -B -q --no-transfer-progress test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.link="$link" -Dstart.png="$png" -DtrimStackTrace=false \
    -Dsurefire.redirectTestOutputToFile=false > target/start.log 2>&1 || { tail -60 target/start.log; exit 1; }
sed -n '/^=== screen:/,/^=== end/p' target/start.log

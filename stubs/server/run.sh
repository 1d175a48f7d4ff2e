#!/bin/bash
# Stand-in for the app's servers: compiles stubs/server (JDK only) and starts it in the background
# on 127.0.0.1:PORT, then prints the setting that sends the app's requests there.
#   stubs/server/run.sh [PORT] [SEED]     start (default 8777, stubs/server/seed.json)
#   stubs/server/run.sh stop              stop the server this script started
set -e
dir=$(cd "$(dirname "$0")" && pwd)
out=$dir/target
if [ "$1" = stop ]; then
  [ -f "$out/server.pid" ] && kill "$(cat "$out/server.pid")" 2>/dev/null || true
  rm -f "$out/server.pid"
  exit 0
fi
port=${1:-8777}
seed=${2:-$dir/seed.json}
mkdir -p "$out/classes"
javac -nowarn -d "$out/classes" $(find "$dir/src" -name '*.java')
java -cp "$out/classes" appserver.AppServer "$port" "$seed" > "$out/server.log" 2>&1 &
pid=$!
for i in $(seq 1 50); do
  # this server's own line, printed once it holds the port (another process may answer on it)
  if grep -q "listening on" "$out/server.log"; then
    echo $pid > "$out/server.pid"
    echo "app server: http://127.0.0.1:$port (log $out/server.log); start the app with -Dapp.server=http://127.0.0.1:$port or APP_SERVER=http://127.0.0.1:$port"
    exit 0
  fi
  kill -0 $pid 2>/dev/null || break
  sleep 0.2
done
kill $pid 2>/dev/null || true
echo "app server did not start; see $out/server.log" >&2
exit 1

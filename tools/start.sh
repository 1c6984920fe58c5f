#!/usr/bin/env bash
# The start command: builds the app and its tests with Maven, then runs the app under Robolectric
# from HbApplication and the launcher HBActivity, with the stand-in API server (stubs/apiserver) on
# this machine; prints the screen it reaches (activity and visible texts) and writes a PNG of it.
#   tools/start.sh                                   no account: the welcome screen
#   tools/start.sh --account EMAIL:PASSWORD [--device TYPE:MAC]
#                                                    a logged-in account with a bound device
#                                                    (default device IW4:C0:11:22:33:44:55)
#   tools/start.sh [--png FILE] CLASS-OR-ROUTE [NAME=VALUE ...]
#                                                    opens that screen as the app's code does
#                                                    (a class through an Intent, a path such as
#                                                    /app/MainActivity through ARouter)
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
account="" device="" png="target/start/screen.png" target="" extras=""
while [ $# -gt 0 ]; do
  case "$1" in
    --account) account=$2; shift 2 ;;
    --device) device=$2; shift 2 ;;
    --png) png=$2; shift 2 ;;
    *) if [ -z "$target" ]; then target=$1; else extras="${extras:+$extras,}$1"; fi; shift ;;
  esac
done
mvn -q test-compile
mvn -q dependency:build-classpath -Dmdep.outputFile=target/start.classpath -Dmdep.includeScope=test
runner=start.StartScreen
props=(-Dstart.target="$target" -Dstart.extras="$extras" -Dstart.png="$png")
if [ -n "$account$device" ]; then
  runner='start.StartScreen$LoggedIn'
  [ -n "$account" ] && props+=(-Dstart.account="$account")
  [ -n "$device" ] && props+=(-Dstart.device="$device")
fi
# the JVM options of the tests (surefire argLine in pom.xml)
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Xmx3g "${props[@]}" \
  -cp "target/test-classes:target/classes:$(cat target/start.classpath)" org.junit.runner.JUnitCore "$runner"

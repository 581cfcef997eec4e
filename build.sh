#!/bin/bash
# Builds the app into build/ with javac and aapt, then checks its jobs.
set -e
java=src/main/java/com/zenralia/app
mkdir -p build/gen
javac -d build/classes $java/*.java
aapt package -f -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -J build/gen -F build/app.ap_
passed=0 failed=0
check() { if $1; then ((++passed)); else ((++failed)); echo "FAILED: $1"; fi; }
constant() { grep -o "$1 = [^;]*" $java/BuildConfig.java | tr -d '"' | cut -d' ' -f3; }
build_config_names_app() {
  aapt dump badging build/app.ap_ | grep -q "^package: name='$(constant APPLICATION_ID)' versionCode='$(constant VERSION_CODE)' versionName='$(constant VERSION_NAME)'"
}
check build_config_names_app
echo "$passed passed, $failed failed"
((failed == 0))

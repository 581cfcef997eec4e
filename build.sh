#!/bin/bash
# Builds the app into build/ with javac and aapt, then checks its jobs.
set -e
java=src/main/java/com/zenralia/app
mkdir -p build/gen
javac -d build/classes $java/*.java
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J build/gen -F build/app.ap_
passed=0 failed=0
check() { if $1; then ((++passed)); else ((++failed)); echo "FAILED: $1"; fi; }
constant() { grep -o "$1 = [^;]*" $java/BuildConfig.java | tr -d '"' | cut -d' ' -f3; }
build_config_names_app() {
  aapt dump badging build/app.ap_ | grep -q "^package: name='$(constant APPLICATION_ID)' versionCode='$(constant VERSION_CODE)' versionName='$(constant VERSION_NAME)'"
}
pairs() { grep -o '[A-Za-z_]* *= *0x[0-9a-f]*' $1 | tr -d ' ' | sort; }
r_ids_resolve() { diff <(pairs $java/R.java) <(pairs build/gen/R.java); }
check build_config_names_app
check r_ids_resolve
echo "$passed passed, $failed failed"
((failed == 0))

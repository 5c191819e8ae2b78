#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by Maven in generate-sources, from the project root):
# 1. unpack each AAR that maven-dependency-plugin copied to target/aar/{main,test}: its classes go to
#    target/classes or target/test-classes, its res/ to target/aapt/lib;
# 2. compile the libraries' res and src/main/res with Debian's aapt2 (-I framework-res.apk) into the resource
#    package Robolectric loads (target/aapt/app.apk, with src/main/assets), and R for the app's packages and the
#    libraries' (tools/lib-r.py);
# 3. copy the sources that tools/build-list.txt names to target/build-src (BUILD_ALL=1: all of them);
# 4. write Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aapt/lib $T/aapt/flat $T/generated-sources/r

# 1. AARs (unpacked once per AAR; a changed AAR is a new file, so stale ones are caught by the timestamp)
unpack() {  # $1 = aar, $2 = classes dir
  local name d
  name=$(basename "$1" .aar); d=$T/aapt/lib/$name
  if [ ! -f "$d/.done" ] || [ "$1" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$2" -x 'module-info.class' 2>/dev/null || true; done
    touch "$d/.done"
  fi
}
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$a")" ] && continue
  unpack "$a" $T/test-classes
done
rm -f $T/classes/module-info.class $T/test-classes/module-info.class

# 2. resources
python3 tools/aapt-res.py

# 3. sources of the build
python3 tools/build-sources.py

# 4. Robolectric
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/aapt/app.apk
android_custom_package=telrirel.com.beautycard
EOF

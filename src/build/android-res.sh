#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, jetifies those built on the old support library, puts their
# classes where javac and surefire see them, and runs Debian's aapt (v1) to generate R and pack the
# resource apk that Robolectric loads. Args: JAVA_HOME, build directory.
set -euo pipefail
JAVA_HOME=$1; OUT=$2; BASE=$(cd "$(dirname "$0")/../.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FRAMEWORK ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
rm -rf "$OUT/aar" "$OUT/jetified" "$OUT/generated-sources/r"
mkdir -p "$OUT/aar" "$OUT/jetified" "$OUT/classes" "$OUT/generated-sources/r"
old=()
for f in "$OUT"/aars/*.aar; do
  n=$(basename "$f" .aar); unzip -qo "$f" -d "$OUT/aar/$n"
  case $n in androidx.*) ;; *) unzip -p "$OUT/aar/$n/classes.jar" | grep -ac "android/support/" >/dev/null && old+=("$f") ;; esac
done
if [ ${#old[@]} -gt 0 ]; then
  "$JAVA_HOME/bin/java" -cp "$OUT/jetifier/*" "$BASE/src/build/Jetify.java" "$OUT/jetified" "${old[@]}"
  for f in "${old[@]}"; do n=$(basename "$f" .aar); rm -rf "$OUT/aar/$n"; unzip -qo "$OUT/jetified/$n.aar" -d "$OUT/aar/$n"; done
fi
res=(); pkgs=()
for d in "$OUT"/aar/*; do
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"; done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$" >/dev/null; then pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${res[@]}" \
  -I $FRAMEWORK -J "$OUT/generated-sources/r" --extra-packages "$extra" -F "$OUT/resources.ap_"

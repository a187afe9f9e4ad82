#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to <target>/aar: its classes.jar (and libs/*.jar)
# into <target>/classes, its res/ for aapt. Then Debian's aapt makes R for the app and every AAR package,
# and the resource table Robolectric reads (<target>/resources.ap_).
set -euo pipefail
target=$1
frameworkres=$2
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-x"
resargs=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-x/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    resargs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
rm -rf "$target/classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" -A src/main/assets \
  -I "$frameworkres" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

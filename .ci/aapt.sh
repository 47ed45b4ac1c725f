#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into $1/aars, puts their classes on the class path
# ($1/classes) and makes R for the app and for every library with Debian's aapt.
set -euo pipefail
out="$1"; framework="$2"; root="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$out/classes" "$out/generated-sources/r"
res=(); pkgs=()
for f in "$out"/aars/*.aar; do
  d="${f%.aar}"
  if [ ! -d "$d" ]; then mkdir -p "$d"; (cd "$d" && jar xf "$f"); fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out/classes" && jar xf "$j")
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
rm -rf "$out/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -A "$root/src/main/assets" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_"
# the app's Manifest class is checked in (src/main/java/com/jaldavex/dpawn/Manifest.java)
rm -f "$out/generated-sources/r/com/jaldavex/dpawn/Manifest.java"

#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each AAR that copy-dependencies put in target/aar
# (its classes into target/classes, its res for aapt), then aapt makes R and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
framework_res=$1
out=target/aar-unpacked
mkdir -p target/classes target/generated-sources/r "$out"
res_args=()
for aar in target/aar/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  -S src/main/res "${res_args[@]}" \
  --extra-packages androidx.appcompat:androidx.recyclerview:androidx.coordinatorlayout:com.google.android.gms.common \
  -J target/generated-sources/r -F target/resources.ap_

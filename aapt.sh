#!/usr/bin/env bash
# Run by pom.xml in target/: unpacks each AAR that maven-dependency-plugin copied into aar/main and
# aar/test, puts its classes.jar into classes or test-classes, then has Debian's aapt make R.java
# (for the app and every AAR with resources) and the resource APK that Robolectric loads.
set -euo pipefail
base=$1 framework=$2
mkdir -p classes test-classes generated-sources/r
res=() pkgs=()
for aar in aar/main/*.aar aar/test/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../../../$aar")
  out=classes; [[ $aar == aar/test/* ]] && out=test-classes
  if [ -f "$dir/classes.jar" ]; then (cd $out && jar xf "../$dir/classes.jar"); fi
  if [[ $aar == aar/main/* && -d $dir/res ]]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F podogest-resources.ap_

#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res/ into the aapt run) and runs
# Debian's aapt over src/main/res, which writes R for the app and the libraries' packages and the
# resource package that Robolectric loads.
set -euo pipefail
export LC_ALL=C
shopt -s nullglob
base="$1"; target="$2"
res_args=(); packages=()
for scope in main test; do
  classes="$target/classes"; [ "$scope" = test ] && classes="$target/test-classes"
  mkdir -p "$classes"
  for aar in "$target/aar-files/$scope"/*.aar; do
    name=$(basename "$aar" .aar); dir="$target/aar/$scope/$name"
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do unzip -q -o "$jar" -d "$classes"; done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
      case "$name" in androidx.*) ;; *) res_args+=(-S "$dir/res") ;; esac
    fi
  done
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/aapt"; mkdir -p "$target/generated-sources/aapt"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk "${assets[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/aapt" -F "$target/resources.ap_"

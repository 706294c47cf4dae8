#!/usr/bin/env bash
# Makes R.java (app package, the project packages whose R the code names, every AAR's package) and the
# compiled resources APK that Robolectric loads, in one aapt run so that both carry the same ids.
# usage: aapt.sh MANIFEST APP_RES AARS_DIR R_OUT APK_OUT FRAMEWORK_RES_APK EXTRA_PROJECT_PKGS(colon-separated)
set -euo pipefail
manifest=$1; app_res=$2; aars=$3; out=$4; apk=$5; fw=$6; proj_pkgs=${7:-}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "missing $fw (apt-get install android-framework-res)" >&2; exit 1; }
rm -rf "$out"; mkdir -p "$out" "$(dirname "$apk")"
res_args=(-S "$app_res")
pkgs=()
for d in "$aars"/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | sed 's/package="//;s/"//')
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d%/}/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" ${proj_pkgs//:/ } | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -J "$out" -F "$apk" -M "$manifest" "${res_args[@]}" -I "$fw" \
  --extra-packages "$extra"

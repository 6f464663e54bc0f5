#!/usr/bin/env bash
# Compile app + library resources with aapt v1 (Debian package "aapt"), generating
#   target/generated-sources/r/**/R.java  (app package + every AAR package, via --extra-packages)
#   target/resources.ap_                  (binary resources for Robolectric)
# usage: aapt.sh <aapt> <framework-res.apk> <target dir>      (run from the project basedir)
set -euo pipefail
AAPT=${1:-aapt}; FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}; TARGET=${3:-target}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

AAR_FILES="$TARGET/aar-files"   # filled by maven-dependency-plugin copy-dependencies
AAR_DIR="$TARGET/aar"
GEN="$TARGET/generated-sources/r"
APK="$TARGET/resources.ap_"
MERGED="$TARGET/merged"
rm -rf "$MERGED"; mkdir -p "$GEN" "$MERGED/assets"

# 1. unzip every AAR into its own directory (skip if already up to date)
unpack_aars() { # <dir with *.aar> <output dir>
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local out="$2/$(basename "$aar" .aar)"
    if [ ! -f "$out/.unpacked" ] || [ "$aar" -nt "$out/.unpacked" ]; then
      rm -rf "$out"; mkdir -p "$out"
      if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$out"
      else local abs; abs=$(realpath "$aar"); (cd "$out" && jar xf "$abs"); fi
      # aapt v1 does not understand the aapt2-only shorthand <id name="x"/> (lifecycle 2.6, savedstate 1.2, ...)
      if [ -d "$out/res" ]; then
        find "$out/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      fi
      touch "$out/.unpacked"
    fi
  done
}
unpack_aars "$AAR_FILES" "$AAR_DIR"
unpack_aars "$TARGET/aar-test-files" "$TARGET/aar-test"   # test-scope AARs: classes only, no resources

# 2. aapt over src/main/res (highest priority, first) + every AAR's res/
res_args=(-S src/main/res)
pkgs=()
# deterministic order; every unpacked AAR is a directory containing AndroidManifest.xml
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$MERGED/assets/"; fi
done < <(ls -d "$AAR_DIR"/*/AndroidManifest.xml | LC_ALL=C sort)
[ -d src/main/assets ] && cp -r src/main/assets/. "$MERGED/assets/"

extra=$(printf '%s\n' "${pkgs[@]}" | LC_ALL=C sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  "${res_args[@]}" \
  -A "$MERGED/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$APK" \
  --extra-packages "$extra"

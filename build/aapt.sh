#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven copied to $1/aar (classes.jar into $1/classes, res/ into
# $1/aar-res) and runs Debian's aapt once over the app's and the AARs' resources: it writes every
# R class under $1/generated-sources/r and the resource table $1/app.ap_ that Robolectric reads.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$out/generated-sources/r
work=$out/aar-res
rm -rf "$gen" "$work"
mkdir -p "$gen" "$work" "$out/classes"
# R packages of the project's own modules, besides com.peltelin.driver (com.didi.common.R is a source file).
packages="com.kf.universal.pay.onecar:com.sdk.poibase:com.sdk.address:com.didi.nav.sdk.common:com.didi.cardscan:com.didi.safety.onesdk:com.didi.sdk.business.core.assistantwindow"
res_args=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt is older: it knows no <id name=".."/> shorthand and no android:lStar.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} +
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
    res_args+=(-S "$dir/res")
  fi
done
# The app's assets (bundles it ships) go into the same package.
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/app.ap_"

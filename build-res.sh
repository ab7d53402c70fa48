#!/usr/bin/env bash
# Build step (run by pom.xml): unpacks each AAR that Maven copied to target/aar and puts its classes
# in target/classes; then Debian's aapt makes R for the app and for every AAR's package, and the
# resource package that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
libres=()
pkgs=()
mkdir -p "$t/classes"
for a in $(find "$t/aar" -name '*.aar' | sort); do
    d=${a%.aar}
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$t/classes" && jar xf "$j"); fi
    done
    m=$d/AndroidManifest.xml
    if [ -d "$d/res" ]; then libres+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n 1)")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
# The app already holds its Manifest class; aapt writes one because of the C2D_MESSAGE permission.
rm -f "$t/generated-sources/r/com/tortador/android/strikerstocksrearch/Manifest.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.tortador.android.strikerstocksrearch
PROPS

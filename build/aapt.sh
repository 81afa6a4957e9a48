#!/usr/bin/env bash
# Run by Maven at generate-sources: puts each AAR's classes into target/classes and compiles the
# app's resources together with the AARs' into target/resources.ap_ and R sources, with Debian's
# aapt against Debian's framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res-aapt" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/tmp"

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# aapt 1 wants type 0x01 to be attr, but anim keeps its ids 0x7f01xxxx: compile with anim at
# 0x7f02xxxx, then swap the two type ids in the output.
cp -r src/main/res "$T/res-aapt"
sed -i 's/type="anim" \(.*\)id="0x7f01/type="anim" \1id="0x7f02/' "$T/res-aapt/values/public.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S "$T/res-aapt" "${res_args[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
java build/ResTypeSwap.java "$T/resources.ap_" "$T/generated-sources/r" 0x01 0x02

#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after the AARs are copied to target/aar.
# Puts each AAR's classes.jar on the class path (androidx.test ones for the tests only), links the
# app's resources with those of the AARs through Debian's aapt, writes R for the app and for each
# AAR package that has resources, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes test-classes/com/android/tools generated-sources/r
res=(-S ../src/main/res)
packages=()
for aar in aar/*.aar; do
    name=$(basename "$aar" .aar)
    rm -rf "exploded/$name" && mkdir -p "exploded/$name" && unzip -q -o "$aar" -d "exploded/$name"
    out=classes
    case "$name" in androidx.test.*) out=test-classes ;; esac
    if [ -f "exploded/$name/classes.jar" ]; then unzip -q -o "exploded/$name/classes.jar" -d "$out"; fi
    if [ -n "$(ls -A "exploded/$name/res" 2>/dev/null)" ]; then
        res+=(-S "exploded/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "exploded/$name/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    ${extra:+--extra-packages "$extra"} -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(cd ../src/main && pwd)/AndroidManifest.xml
android_custom_package=brirelin.six_koofyon
PROPS

#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied (their classes into the class folders) and
# compiles src/main/res, the libraries' res/, the manifest and the assets with Debian's aapt into R
# (final ids) and the resources package that Robolectric reads. Argument: the target folder.
set -euo pipefail
target=$1
aar=$target/aar
rm -rf "$aar/unpacked" "$target/assets"
mkdir -p "$aar/unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/assets" "$target/generated-sources/r"
res_args=()
packages=()
for scope in main test; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    for file in "$aar/$scope"/*.aar; do
        [ -e "$file" ] || continue
        dir=$aar/unpacked/$(basename "$file" .aar)
        unzip -qo "$file" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]; fi
        done
        [ "$scope" = test ] && continue
        if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$target/assets/"; fi
        if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    done
done
cp -r src/main/assets/. "$target/assets/"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
    -A "$target/assets" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=ph.com.jalneno.brochure
PROPS

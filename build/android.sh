#!/usr/bin/env bash
# Called by Maven at generate-sources, after the AARs are copied to target/aar/{main,test}:
# unpacks their classes onto the main and test class paths, links the app's resources with the
# main AARs' into one resource package (target/resources.ap_) with R for every package, and
# tells Robolectric where that package, the manifest and the assets are.
set -euo pipefail
t=$PWD/target
# Stale app classes make Hilt skip its component on a non-clean build: all are made again.
rm -rf "$t/classes" "$t/aar/unpacked" "$t/r"
mkdir -p "$t/r" "$t/aar/unpacked" "$t/classes" "$t/test-classes/com/android/tools"
res=() packages=()
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/test-classes
  for aar in "$t"/aar/$kind/*.aar; do
    dir=$t/aar/unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
    if [ $kind = main ] && [ -d "$dir/res" ]; then
      # aapt 10 takes neither <id name="x"/> nor API 31's android:lStar.
      sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' "$dir"/res/values/values.xml
      res+=(-S "$dir/res")
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
  done
done
m=$PWD/src/main
aapt package -f -m --auto-add-overlay -M "$m/AndroidManifest.xml" -A "$m/assets" -S "$m/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" -J "$t/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d "$t/classes" $(find "$t/r" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$m/AndroidManifest.xml
android_merged_assets=$m/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.gartelor.productiontwo
PROPS

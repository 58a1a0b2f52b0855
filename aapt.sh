#!/bin/bash
# Unpacks each AAR, puts its classes with the app's, and makes R and the compiled resources Robolectric reads.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r
mkdir -p $out target/classes target/test-classes/com/android/tools
res=() pkgs=()
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "../../../$f" classes.jar res AndroidManifest.xml libs)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then (cd target/classes && jar xf "../../$j"); fi; done
  [[ $f == *-28.0.0.aar ]] && continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "com.aldano.library:${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.solritec.read
P

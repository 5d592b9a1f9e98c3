#!/usr/bin/env bash
# Compiles the app's Android resources with Debian's aapt, as Maven's generate-sources step:
# unpacks the AARs Maven copied to target/aar (classes into target/classes, res for aapt),
# writes R.java for the app and every library package, the resource apk Robolectric reads,
# and Robolectric's test_config.properties.
# Usage: resources.sh BASEDIR TARGET PACKAGE
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR=$TARGET/aar; WORK=$TARGET/aapt; GEN=$TARGET/generated-sources/r
rm -rf "$WORK" "$GEN"; mkdir -p "$WORK" "$GEN" "$TARGET/classes" "$TARGET/aar-test-classes"

unpack() { # $1 aar, $2 folder, $3 classes dir
  rm -rf "$2"; mkdir -p "$2"; unzip -q -o "$1" -d "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -d "$3" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; }  # 11: nothing excluded
  done
  return 0
}
for a in "$AAR"/*.aar; do unpack "$a" "$AAR/$(basename "$a" .aar)" "$TARGET/classes"; done
for a in "$TARGET"/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" "$TARGET/aar-test/$(basename "$a" .aar)" "$TARGET/aar-test-classes"; done

# Library res that aapt 1 cannot read as published: fix the unpacked copies only.
for d in "$AAR"/*/res; do
  find "$d" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[a-z|]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
  find "$d" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # qualifiers above the framework's API level
  for q in "$d"/*-v3[0-9]*; do [ -d "$q" ] && rm -rf "$q"; done
done

cp "$BASE/src/main/AndroidManifest.xml" "$WORK/AndroidManifest.xml"
RES=(-S "$BASE/src/main/res")
PKGS=()
for lib in material appcompat appcompat-resources $(ls "$AAR" | grep -v '\.aar$' | grep -vx 'material\|appcompat\|appcompat-resources'); do
  d=$AAR/$lib
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
CMD=(aapt package -f -m --auto-add-overlay -M "$WORK/AndroidManifest.xml" -I "$FRAMEWORK" "${RES[@]}" "${ASSETS[@]}"
     --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$GEN" -F "$TARGET/resources.ap_")
echo "${CMD[*]}" > "$WORK/command.txt"
"${CMD[@]}"

CFG=$TARGET/generated-test-resources/robolectric/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$WORK/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS

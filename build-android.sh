#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
#   every AAR dependency to target/aar-files/<scope>/<groupId>.<artifactId>.aar and
#   androidx.lifecycle/arch.core 2.0.0 to target/arch/.
# Needs: aapt + android-framework-res (Debian), java, ASM_CP (asm + asm-commons jars).
set -euo pipefail
cd "$(dirname "$0")"

APP_PACKAGE=com.eltelin.erp
MANIFEST=$PWD/src/main/AndroidManifest.xml
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$PWD/target
RES_APK=$T/app-resources.apk

command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
  { echo "need Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# 1. unpack the app's AARs into target/aar/<groupId>.<artifactId>/; their classes.jar and
#    libs/*.jar go to target/classes (javac + surefire see them); collect res dirs and packages
rm -rf "$T/aar"
res_args=()
packages=()
for f in "$T"/aar-files/{compile,runtime}/*.aar; do
  [ -f "$f" ] || continue
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# test-scope AARs (Robolectric's androidx.test:monitor, espresso-idling-resource): classes only
for f in "$T"/aar-files/test/*.aar; do
  if [ -f "$f" ]; then
    unzip -p "$f" classes.jar > "$T/tmp-classes.jar"
    unzip -qo "$T/tmp-classes.jar" -d "$T/test-classes"
  fi
done
rm -f "$T/tmp-classes.jar"

# 2. android.arch.* 1.1.1 (support 28.0.0 links to it; not served) = androidx 2.0.0 relocated
java -cp "$ASM_CP" tools/Relocate.java "$T/classes" "$T"/arch/*

# 3. R.java for the app and for every AAR package, and the resource APK Robolectric loads
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S src/main/res "${res_args[@]}" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" -F "$RES_APK"

# 4. Robolectric's build-system API (binary resources mode)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_APK
android_custom_package=$APP_PACKAGE
PROPS

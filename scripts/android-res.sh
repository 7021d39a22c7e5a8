#!/usr/bin/env bash
# Does what the Android build would: unpacks each aar's classes into the class output, and has
# Debian's aapt make R (for the app, com.wp.commonlib, com.wp.person and every library package)
# and the resource apk that Robolectric loads. Called by Maven in generate-sources.
# Usage: android-res.sh <framework-res.apk> <build dir>
set -euo pipefail
FRAMEWORK="$1"; T="$2"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/android"
pkgs="com.wp.commonlib:com.wp.person"
res=()
for aar in "$T"/aars/*.aar; do
  name="$(basename "$aar" .aar)"; d="$T/aar/$name"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' >/dev/null 2>&1 || true
    done
    # Debian's aapt reads <item type="id"/> but not the short <id/> form.
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  # The first commit keeps its own R for this package.
  [ -n "$p" ] && [ "$p" != "androidx.lifecycle.viewmodel.savedstate" ] && pkgs="$pkgs:$p"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
# Robolectric's own aars (androidx.test) go on the test classpath only.
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] && unzip -p "$aar" classes.jar > "$T/android/test.jar" && unzip -q -o "$T/android/test.jar" -d "$T/test-classes" -x 'META-INF/*' >/dev/null 2>&1 || true
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${res[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$pkgs" \
  -F "$T/android/resources.ap_"
mkdir -p "$T/android/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$T/android/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.lordebex.app
PROPS

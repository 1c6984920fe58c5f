#!/usr/bin/env bash
# Build step run by Maven (process-sources): puts the unpacked AARs' classes on the class paths,
# packages src/main/res with Debian's aapt into target/resources.ap_ (the resource APK Robolectric
# loads) and writes every R class (the app's packages and each AAR's) to target/generated-sources/r.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar" "$root/stubs"

# AARs unpacked to target/aar/<name>; their classes: test-only AARs to test-classes, the rest to classes
for file in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$file" .aar)
  [ -d "$dir" ] && [ "$(cat "$dir/.from" 2>/dev/null)" = "$(stat -c '%s %Y' "$file")" ] || { rm -rf "$dir"; unzip -qo "$file" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || [ -d "$dir" ]; stat -c '%s %Y' "$file" > "$dir/.from"; }
done
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  out=$target/classes
  case "$name" in monitor*) out=$target/test-classes ;; esac
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
  done
done

# aapt: app resources first, then every AAR's; R for the app's packages and each AAR's package
app_packages=$(tr '\n' ':' < "$root/tools/r-packages.txt" | sed 's/:$//')
res_args=(-S "$root/src/main/res")
[ -d "$root/src/main/assets" ] && res_args+=(-A "$root/src/main/assets")
lib_packages=""
for dir in "$target"/aar/*/; do
  # support-compat: its classes only (ARouter's ActivityCompat); its resources are androidx core's
  case "$(basename "$dir")" in monitor*|support-compat) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  if [ -n "$pkg" ] && [ -d "$dir/res" ]; then lib_packages="$lib_packages:$pkg"; fi
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -F "$target/resources.ap_" -J "$target/generated-sources/r" \
  --extra-packages "$app_packages$lib_packages"

# where Robolectric finds the resource APK and the manifest
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.brirenia.elsadex
PROPS

# the kept-out list as Ant exclude patterns (Ant reads "$$" as "$")
grep -v '^#' "$root/kept-out.txt" | sed 's/\$/$$/g' > "$target/kept-out.patterns"

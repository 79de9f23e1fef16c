#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar/ and puts its classes on
#     the class path (target/classes; androidx.test:monitor, a test library, in target/test-classes);
#  2. compiles the resources of the libraries (folders -v31 and up left out: framework-res.apk is
#     API 29) and of the app with Debian's aapt2, and links them with the manifest against
#     framework-res.apk, the app's ids pinned to the numbers of the committed R.java;
#  3. writes an R class for each library package (the app's own R is the committed R.java) and
#     the test_config.properties that points Robolectric at the linked resources.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
aars=$target/aar
res=$target/android-res
gen=$target/generated-sources/aapt
framework=/usr/share/android-framework-res/framework-res.apk
app_r=$base/src/main/java/jp/co/belvaria/haisoapp/R.java
mkdir -p "$target/classes" "$target/test-classes" "$res/flat" "$gen"

# 1. Classes of the AARs.
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  [ -f "$dir/.classes-done" ] && continue
  rm -rf "$dir" && unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" || true
  dest=$target/classes
  [ "$name" = monitor ] && dest=$target/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  touch "$dir/.classes-done"
done

# 2. Resources of the libraries, each compiled once.
inputs=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ "$name" = monitor ] && continue
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  flat=$res/flat/$name.zip
  if [ ! -f "$flat" ]; then
    filtered=$res/filtered/$name
    rm -rf "$filtered" && mkdir -p "$filtered"
    for sub in "$dir"/res/*/; do
      if ! basename "$sub" | grep -qE -- '-v(3[1-9]|[4-9][0-9])(-|$)'; then
        cp -r "$sub" "$filtered/"
      fi
    done
    aapt2 compile --dir "$filtered" -o "$flat"
  fi
  inputs+=(-R "$flat")
done

# The app's resources, compiled on every build.
rm -f "$res/flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$res/flat/app.zip"
inputs+=(-R "$res/flat/app.zip")

# The committed R.java pins the app's ids (style names are written with dots in resources).
awk '
  /public static final class/ { type = $5; next }
  /public static int/ {
    name = $4; value = $6; sub(/;/, "", value)
    if (type == "style") gsub(/_/, ".", name)
    printf "jp.co.belvaria.haisoapp:%s/%s = 0x%08x\n", type, name, value
  }' "$app_r" > "$res/stable-ids.txt"

rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" \
  --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors \
  --stable-ids "$res/stable-ids.txt" \
  --java "$gen" --extra-packages "$extra" \
  -o "$res/haisoapp.ap_" "${inputs[@]}"
# The committed R.java stays the only jp.co.belvaria.haisoapp.R.
rm -f "$gen/jp/co/belvaria/haisoapp/R.java"

# 3. Robolectric reads the linked resources from here.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$res/haisoapp.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=jp.co.belvaria.haisoapp
PROPS

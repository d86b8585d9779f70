#!/bin/sh
# 1. Unpack every AAR that Maven copied to target/aar-files; put classes.jar and libs/*.jar
#    contents into target/classes, which is on the Kotlin, javac and Surefire class paths.
# 2. Compile the app's res/ and every AAR's res/ with Debian's aapt2 (apt-get install aapt),
#    link them into one resources.apk, generate R.java for the app package and for every
#    AAR package (their code uses androidx.xxx.R), and point Robolectric at the result.
# usage: android-prepare.sh <basedir> <target-dir>
set -eu
B=$1; T=$2
W=$T/res-work; GEN=$T/generated-sources/r
# framework table for aapt2 -I: resources.arsc + AndroidManifest.xml of android-all 14 (API 34),
# unpacked by Maven to framework/x; aapt2 cannot open the zip64 android-all jar itself
FW=$T/framework/framework-res.apk
STAMP=$W/stamp
# a class folder named fonts/ (the package that moved to app.fonts) hides Robolectric's fonts/ (README, Start)
rm -rf "$T/classes/fonts"
# skip when nothing changed since the last run
if [ -f "$STAMP" ] && [ -z "$(find "$B/src/main/res" "$B/src/main/assets" "$B/src/main/AndroidManifest.xml" "$T/aar-files" -newer "$STAMP" -print -quit)" ]; then
  exit 0
fi
rm -rf "$W" "$GEN" "$T/aar"; mkdir -p "$W/flat" "$GEN" "$T/classes"
[ -f "$FW" ] || jar --create --no-manifest --no-compress --file "$FW" -C "$T/framework/x" .
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -qq -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$T/classes"; fi
  done
done
# shellcheck disable=SC2046
java "$B/tools/InlineMacros.java" $(grep -l -r --include='*.xml' '<macro' "$T"/aar/*/res | sed 's#/res/.*#/res#' | sort -u)
libr=""; overlays=""
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.media's notification resources crash Debian's aapt2 2.19 at link time; nothing here shows them
  if [ -d "$d/res" ] && [ "${n#androidx.media.media-}" = "$n" ]; then
    aapt2 compile --dir "$d/res" -o "$W/flat/$n.zip"
    overlays="$overlays -R $W/flat/$n.zip"
  fi
  if [ -s "$d/R.txt" ] && [ -n "$p" ]; then libr="$libr $p=$d/R.txt"; fi
done
aapt2 compile --dir "$B/src/main/res" -o "$W/flat/app.zip"
# libraries first, app last: with -R the last definition of a resource wins
# shellcheck disable=SC2086
aapt2 link -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" \
  $overlays -R "$W/flat/app.zip" --auto-add-overlay -A "$B/src/main/assets" \
  --java "$GEN" --min-sdk-version 21 --target-sdk-version 35 \
  --output-text-symbols "$W/R.txt" -o "$W/resources.apk"
# R classes of the AAR packages (androidx.core.R, androidx.appcompat.R, ...)
# shellcheck disable=SC2086
java "$B/tools/LibR.java" "$W/R.txt" "$GEN" $libr
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$W/resources.apk
PROPS
touch "$STAMP"

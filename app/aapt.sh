#!/bin/bash
# Compiles the app's and the AARs' resources into R.java and an APK of resources for Robolectric.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/generated-sources/r $T/res-aar
S=()
pk=()
for d in ../libs/target/aar/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d")
  rm -rf "$T/res-aar/$n"; cp -r "$d/res" "$T/res-aar/$n"
  # framework-res is API 29: drop resource folders for newer platforms and attrs it lacks
  find "$T/res-aar/$n" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} +
  python3 fixres.py "$T/res-aar/$n"
  S+=(-S "$T/res-aar/$n")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_custom_package=live.weather.vitality.studio.forecast.widget
P
# android:lStar is newer than framework-res: point its index at the app attribute lStar
for r in $(find $T/generated-sources/r -name R.java); do
  grep -q 'ColorStateListItem_android_lStar' $r || sed -i 's/^\(\s*public static \(final \)\?int ColorStateListItem_lStar\s*=\s*\)\([0-9]*\);/&\n    public static final int ColorStateListItem_android_lStar = \3;/' $r
done

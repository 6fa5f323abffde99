#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# every AAR to target/aar/<scope>/. Puts the AARs' classes on the class path, compiles all resources
# with Debian's aapt into R.java files and a resource apk, and tells Robolectric where they are.
set -eu
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
res="-S src/main/res"
assets=""; [ -d src/main/assets ] && assets=" -A src/main/assets"
[ -d stubs/res ] && res="$res -S stubs/res"
# the packages the code takes R from, beside the manifest package
pkgs=":com.valmelor.android.ad_api:com.valmelor.android.base_api_keep:com.valmelor.android.common:com.tools.box:com.clean.scanlibrary"
for aar in target/aar/*/*.aar; do
  dir=${aar%.aar}; rm -rf "$dir"; unzip -q "$aar" -d "$dir"
  case $aar in */test/*) classes=target/test-classes ;; *) classes=target/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $classes; fi
  done
  # aapt1 rejects two aapt2-isms in AAR values: <id name=".."/> and <attr format=".." name="android:..">
  for xml in "$dir"/res/values*/*.xml; do
    if [ -f "$xml" ]; then
      sed -i -e 's/<id name=/<item type="id" name=/' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' "$xml"
    fi
  done
  if [ -d "$dir/res" ] && [ $classes = target/classes ]; then
    res="$res -S $dir/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools target/lstar/res/values
# androidx.core >= 1.7 uses android:attr/lStar (API 31), which Debian's API-29 framework-res lacks:
# a second -I apk (package "android", built with -x) declares it under its real public id.
echo '<manifest package="android"/>' > target/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > target/lstar/res/values/attrs.xml
aapt package -f -x -M target/lstar/AndroidManifest.xml -S target/lstar/res -F target/lstar.apk
# (aapt warns "entry index(1607) is beyond type entryCount(1543)" for the shim: kept in target/aapt.log)
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml$assets -I $FRAMEWORK -I target/lstar.apk \
     $res --extra-packages "${pkgs#:}" -J target/generated-sources/r -F target/resources.ap_ 2> target/aapt.log; then
  cat target/aapt.log >&2; exit 1
fi
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.android.box.ctsystem.shaxiang
PROPS

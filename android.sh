#!/bin/bash
# Unpacks the AAR dependencies into target/classes and builds the app's and the libraries' resources
# with Debian's aapt (API 29 framework), writing one R class for each library package and for each
# R package that the app's code names.
set -euo pipefail
t=target
fw=/usr/share/android-framework-res/framework-res.apk
app_r=cn.com.elrotor.composebase:cn.com.elrotor.loginutil:cn.com.elrotor.mobile.base:cn.com.elrotor.mobile.video:cn.com.elrotor.mobile.xhnmedia:cn.com.elrotor.mobile.xhnnews:com.evnedor.wxhn.activity:com.evnedor.wxhn.newslist
mkdir -p $t/classes $t/generated-sources/r $t/assets
res=() pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -x META-INF/MANIFEST.MF -d $t/classes || [ $? = 11 ]; }; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 aarres.py "$d/res"
    res+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." $t/assets/
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $t/assets/
extra=$(IFS=:; echo "${pkgs[*]}"):$app_r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $fw -A $t/assets -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
# styleable fields of android:lStar (API 31, left out above) point at the library's own lStar attribute
find $t/generated-sources/r -name R.java -exec sed -i -E 's/(public static final int (\w+)_lStar = ([0-9]+);)/\1 public static final int \2_android_lStar = \3;/' {} +
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_custom_package=cn.com.elrotor.xhncloud.benshipin
P

#!/bin/bash
# Gathers the sources (src/main/java and stubs/java), unpacks the AARs
# into target/classes and makes R and the resource table with Debian's aapt.
set -e
T=target
S=$T/main-sources
rm -rf $S; mkdir -p $T/classes $S
cp -r src/main/java/. $S/
cp -r stubs/java/. $S/
pk=(); res=()
for f in $T/aar-files/*.aar; do n=$(basename $f .aar); [ -d $T/aar/$n ] && continue; mkdir -p $T/aar/$n; (cd $T/aar/$n && unzip -qo ../../../$f); done
for d in $T/aar/*/; do
  [ -f $d/classes.jar ] && [ ! -f $d/.unpacked ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA') && touch $d/.unpacked
  # support-compat is there for its classes only (graphview); its resources clash with androidx core.
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && [[ $d != *support-compat* ]]; then
    res+=(-S $d/res)
    pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
python3 build/fix-aar-res.py $T/aar/*/
find $T/aar -name '*.xml' -path '*/values*' | xargs sed -i 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/'
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $S --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.example.liveearthstreetview\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties

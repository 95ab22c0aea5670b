# Makes R and the resource APK from the res of the app and of each AAR, and unpacks each
# AAR's classes into target/classes, since Maven puts no AAR on a class path.
set -e
cd target
rm -rf gen lib && mkdir -p gen lib classes/com/android/tools
for aar in aar/*.aar; do
  d=lib/$(basename $aar .aar)
  unzip -qo $aar -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  $PWD/../src/main/AndroidManifest.xml $PWD/res.apk > classes/com/android/tools/test_config.properties

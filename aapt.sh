#!/bin/bash
set -e
cd target; mkdir -p r classes; pkgs=; res=
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -d $d/res ] || continue
  res="$res -S $d/res"
  # aapt 1 reads neither <id name=""/> nor android:lStar.
  find $d/res -path '*/values*.xml' -exec sed -i -E 's#<id name=#<item type="id" name=#g; s#"android:lStar"#"android_lStar" format="float"#' {} +
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk --extra-packages ${pkgs#:}
javac -nowarn -d classes $(find r -name R.java)

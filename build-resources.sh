#!/usr/bin/env bash
# Run by the pom (generate-sources): puts the AARs' classes into the build directory's classes, makes the database
# asset from its schema, and has Debian's aapt make R (the app's and the AARs') and the resource apk.
# $1: the build directory (default target).
set -e
cd "$(dirname "$0")"
t=${1:-target}
res=''; pkgs=''
for f in $t/aar-files/*.aar; do
  d=$t/aars/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  # aapt 1 knows <item type="id">, not the short <id> tag of newer AARs
  find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
rm -rf $t/assets && mkdir -p $t/assets $t/generated-sources/r
sqlite3 $t/assets/agreeenter.db < src/main/schema/agreeenter.sql
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A $t/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages "in.valsanix.bih.agreeentreprenure$pkgs"

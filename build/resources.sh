#!/usr/bin/env bash
# Maven's generate-sources step (see pom.xml): puts the AARs' classes on the class path, compiles
# the app's and the libraries' resources with Debian's aapt into the apk that Robolectric loads,
# and writes R for the app and for every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

# $1: aar file, $2: where its classes go
unpack() {
  local dir=$T/aar/$(basename "$1" .aar)
  [ -d "$dir" ] && return 0
  mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
  done
  rm -rf "$2/META-INF"
}
for a in $(tr ':' ' ' < $T/aars.txt); do unpack "$a" "$PWD/$T/classes"; done
main_aars=$(ls $T/aar)
for a in $(tr ':' ' ' < $T/aars-test.txt); do unpack "$a" "$PWD/$T/test-classes"; done

# aapt 10 knows API 29: rewrite the newer syntax of the libraries' resources.
res_args=(-S src/main/res)
for name in $main_aars; do
  res=$T/aar/$name/res
  [ -d "$res" ] || continue
  rm -rf "$res"/*-v3[0-9]* "$res"/*-v3[0-9]
  find "$res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$res" -name '*.xml' ! -path '*values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$res")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
  "${assets[@]}" -I $FRAMEWORK -m -J $T/generated-sources/r --output-text-symbols $T -F $T/app.apk

# Each library's R: the names of its R.txt with the values that the app's R.txt gives them.
for name in $main_aars; do
  dir=$T/aar/$name
  [ -f "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  out=$T/generated-sources/r/${pkg//.//}
  [ -f "$out/R.java" ] && continue
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; line[key] = $0; next }
    { key = $2 " " $3; if (key in line) byType[$2] = byType[$2] line[key] "\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in byType) {
        print "  public static final class " t " {"
        n = split(byType[t], rows, "\n")
        for (i = 1; i < n; i++) {
          split(rows[i], f, " ")
          value = rows[i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
          gsub(/[{}]/, "", value)
          if (f[1] == "int[]") print "    public static final int[] " f[3] " = {" value "};"
          else print "    public static final int " f[3] " = " value ";"
        }
        print "  }"
      }
      print "}"
    }' $T/R.txt "$dir/R.txt" > "$out/R.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.apk
android_custom_package=com.wifirouter.wifimanager.wifibooter.pro
EOF

#!/usr/bin/env bash
# Stands in for the Android build's resource step: unpacks the AARs (their classes into
# target/classes), compiles their and the app's resources with aapt2, links them into
# target/resources.apk and compiles the R classes. Run by Maven in generate-sources.
set -euo pipefail
T=${T:-target}; C=$T/classes; A=$T/aar; GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OWN_R='com.renvira.learn com.renvira.applibrary uk.co.senab.photoview com.rd.pageindicatorview'
mkdir -p "$C" "$A" "$T/test-classes/com/android/tools"
relink=0; overlays=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
  name=$(basename "$aar" .aar); d=$A/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" || [ $? -eq 11 ]
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    echo "$pkg" > "$d/package"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      skip=(-x 'META-INF/*' 'module-info.class' '*/module-info.class')
      [ "$jar" = "$d/classes.jar" ] && skip+=("${pkg//.//}/R.class" "${pkg//.//}/R\$*.class")
      unzip -qo "$jar" "${skip[@]}" -d "$C" || [ $? -eq 11 ]
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --dir "$d/res" -o "$d/res.zip"; fi
    touch "$d/.done"; relink=1
  fi
  [ -f "$d/res.zip" ] && overlays+=(-R "$d/res.zip")
done
mkdir -p src/main/res
if [ "$relink" = 1 ] || [ ! -f $T/resources.apk ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $T/resources.apk -print -quit)" ]; then
  rm -rf "$GEN" $T/app-res.zip; mkdir -p "$GEN"
  aapt2 compile --dir src/main/res -o $T/app-res.zip
  aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${overlays[@]}" -R $T/app-res.zip --extra-packages com.renvira.applibrary \
    --java "$GEN" --output-text-symbols $T/R.txt -o $T/resources.apk
  # one R class per library package, with the ids of this link
  for d in "$A"/*/; do
    pkg=$(cat "$d/package"); [ -f "$d/R.txt" ] && [ -n "$pkg" ] || continue
    case " $OWN_R " in *" $pkg "*) continue;; esac
    out="$GEN/${pkg//.//}/R.java"; [ -f "$out" ] && continue; mkdir -p "$(dirname "$out")"
    awk -v pkg="$pkg" 'NR==FNR { want[$2" "$3]=1; next }
      ($2" "$3) in want { v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); if ($1=="int[]") v="new int[]" v;
        body[$2]=body[$2] "    public static final " $1 " " $3 " = " v ";\n"; types[$2]=1 }
      END { print "package " pkg ";\npublic final class R {"; for (t in types) print "  public static final class " t " {\n" body[t] "  }"; print "}" }' \
      "$d/R.txt" $T/R.txt > "$out"
  done
  javac -nowarn -d "$C" $(find "$GEN" -name R.java)
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T/resources.apk)
android_custom_package=com.renvira.learn
PROPS

<html><head><title>Group details</title>
<script type="text/javascript">
function joinSelected(form) {
	var picked = [];
	var boxes = form.getElementsByTagName("input");
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i].type == "checkbox" && boxes[i].checked) picked.push(boxes[i].value);
	}
	if (picked.length == 0) { alert("Please choose at least one."); return false; }
	form.elements[form.getAttribute("data-field")].value = picked.join("&");
	return true;
}
</script></head><body>
<%@ include file="header.jspf" %>
<h2>Group: <c:out value="${gname}"/></h2>
<c:choose>
<c:when test="${linkList != null}">
<form method="post" data-field="selectedlink" onsubmit="return joinSelected(this)"><input type="hidden" name="selectedlink"/>
<h3>Links</h3>
<c:forEach items="${groupLinkList}" var="x"><label><input type="checkbox" value="${x.linkid}" checked="checked"/><c:out value="${x.linkname}"/></label><br/></c:forEach>
<c:forEach items="${linkList}" var="x"><label><input type="checkbox" value="${x.linkid}"/><c:out value="${x.linkname}"/></label><br/></c:forEach>
</c:when>
<c:when test="${permissionList != null}">
<form method="post" data-field="selectedpermission" onsubmit="return joinSelected(this)"><input type="hidden" name="selectedpermission"/>
<h3>Permissions</h3>
<c:forEach items="${groupPermissionList}" var="x"><label><input type="checkbox" value="${x.permissionid}" checked="checked"/><c:out value="${x.permissionname}"/></label><br/></c:forEach>
<c:forEach items="${permissionList}" var="x"><label><input type="checkbox" value="${x.permissionid}"/><c:out value="${x.permissionname}"/></label><br/></c:forEach>
</c:when>
<c:otherwise>
<form method="post" data-field="selecteduser" onsubmit="return joinSelected(this)"><input type="hidden" name="selecteduser"/>
<h3>Members</h3>
<c:forEach items="${userGroupList}" var="x"><label><input type="checkbox" value="${x.userid}" checked="checked"/><c:out value="${x.username}"/></label><br/></c:forEach>
<c:forEach items="${requestScope.userList}" var="x"><label><input type="checkbox" value="${x.email}"/><c:out value="${x.username}"/></label><br/></c:forEach>
</c:otherwise>
</c:choose>
<input type="submit" value="Save"/>
</form>
</body></html>

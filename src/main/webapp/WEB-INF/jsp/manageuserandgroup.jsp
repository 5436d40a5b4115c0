<html><head><title>Users and groups</title>
<script type="text/javascript" src="dwr/engine.js"></script>
<script type="text/javascript" src="dwr/interface/ManageUserAndGroupController.js"></script>
<script type="text/javascript">
function showGroup(i, userid) {
	ManageUserAndGroupController.getGroupNameByUserId(i, userid, function(text) { document.getElementById("group" + i).innerHTML = text; });
}
function showUsers(i, groupid) {
	ManageUserAndGroupController.getUserNameByGroupId(i, groupid, function(text) { document.getElementById("users" + i).innerHTML = text; });
}
</script></head><body>
<%@ include file="header.jspf" %>
<h2>Users and groups</h2>
<h3>Groups</h3>
<table border="1">
<c:forEach items="${groupList}" var="g" varStatus="s" begin="${begin}" end="${end}">
<tr><td><a href="javascript:showUsers(${s.index}, '${g.groupid}')"><c:out value="${g.groupname}"/></a></td><td id="users${s.index}"></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
<h3>Users</h3>
<table border="1">
<c:forEach items="${userList}" var="u" varStatus="s">
<tr><td><a href="javascript:showGroup(${s.index}, '${u.email}')"><c:out value="${u.fname} ${u.lname}"/></a></td><td id="group${s.index}"></td></tr>
</c:forEach>
</table>
</body></html>
